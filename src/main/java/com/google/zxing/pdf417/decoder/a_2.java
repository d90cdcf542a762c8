package com.google.zxing.pdf417.decoder;

/** A codeword found on one row of a PDF417 symbol (MultiTaskHandler kind 21): its value and row number. */
public final class a_2 {
    public int e;
    public int f;
}
