package com.lannorio.sdk.base.utils;

/** The one helper that LetterIndexer instances share for their index letters. */
public class LetterIndexHelper {
    private static final LetterIndexHelper INSTANCE = new LetterIndexHelper();

    public static LetterIndexHelper getInstance() {
        return INSTANCE;
    }
}
