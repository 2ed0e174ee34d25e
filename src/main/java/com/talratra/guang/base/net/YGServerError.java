package com.talratra.guang.base.net;

/** A Volley error carrying the code and message the SDK server answered with. */
public class YGServerError extends CodedServerError {
}
