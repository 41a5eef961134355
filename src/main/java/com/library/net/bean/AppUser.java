package com.library.net.bean;

public class AppUser {
}
