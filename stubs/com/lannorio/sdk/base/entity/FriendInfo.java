package com.lannorio.sdk.base.entity;

/** Stand-in for the OASIS platform SDK: one Facebook friend. */
public class FriendInfo {
    public String id;
    public String name;
    public String picture;

    public FriendInfo(String id, String name, String picture) {
        this.id = id;
        this.name = name;
        this.picture = picture;
    }
}
