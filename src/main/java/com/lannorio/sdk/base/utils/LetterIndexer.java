/*
 * Maps a string to an index letter: the first character of its trimmed text, upper-cased, if that
 * is A to Z. Otherwise it returns "#", and it returns null for null or blank input. For example, "
 * apple" gives "A" and "3d" gives "#".
 */
package com.lannorio.sdk.base.utils;

import java.util.Locale;

public class LetterIndexer {

    LetterIndexHelper indexCache = LetterIndexHelper.getInstance();
    String chineseRegex = "[\\u4E00-\\u9FA5]+";

    public String getIndexLetter(String content) {
        if (null == content || "".equals(content.trim())) {
            return null;
        }

        String firstIndex = content.trim().substring(0, 1).toUpperCase(Locale.CHINESE);
        if (firstIndex.matches("[A-Z]")) {
            return firstIndex.toUpperCase(Locale.CHINESE);
        }

        return "#";
    }
}
