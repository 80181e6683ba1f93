package com.example.XiaoXueShengZuoWenDaQuan391;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
