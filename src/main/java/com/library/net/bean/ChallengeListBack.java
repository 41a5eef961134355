package com.library.net.bean;

/**
 * 挑战任务，字段同 WatchListBack
 */
public class ChallengeListBack extends WatchListBack {
}
