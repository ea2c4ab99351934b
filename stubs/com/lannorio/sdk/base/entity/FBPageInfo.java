package com.lannorio.sdk.base.entity;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the OASIS platform SDK: one page of the Facebook friends list. */
public class FBPageInfo {
    public List<FriendInfo> data = new ArrayList<>();
}
