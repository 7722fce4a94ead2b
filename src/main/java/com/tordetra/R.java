package com.tordetra;

/** Automatically generated file. DO NOT MODIFY */
public final class R {}
