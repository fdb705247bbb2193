package com.brabelor.newslibrary;

public final class R {
}
