/*
 * Declares components T1 to T32 for the tests that call every overload. Overloads builds them by
 * name through their (int, long[]) constructor. Each holds an int value, checked against the
 * entity's base plus k, and a long array of length k that gives each type a different size.
 */
package com.github.meltevan.flecs;

import com.github.meltevan.flecs.annotation.FixedArray;
import com.github.meltevan.flecs.annotation.FlecsComponent;

// Thirty-two components, one per query term, for the tests that call every overload. Component k
// is 8 + 8k bytes long, so a stride taken from the wrong component shows too.

@FlecsComponent
record T1(int value, @FixedArray(length = 1) long[] padding) {
}

/**
 * The int takes 4 bytes and is padded to 8, then come 16 bytes of longs, for 24 in total.
 */
@FlecsComponent
record T2(int value, @FixedArray(length = 2) long[] padding) {
}

@FlecsComponent
record T3(int value, @FixedArray(length = 3) long[] padding) {
}

@FlecsComponent
record T4(int value, @FixedArray(length = 4) long[] padding) {
}

@FlecsComponent
record T5(int value, @FixedArray(length = 5) long[] padding) {
}

@FlecsComponent
record T6(int value, @FixedArray(length = 6) long[] padding) {
}

@FlecsComponent
record T7(int value, @FixedArray(length = 7) long[] padding) {
}

@FlecsComponent
record T8(int value, @FixedArray(length = 8) long[] padding) {
}

@FlecsComponent
record T9(int value, @FixedArray(length = 9) long[] padding) {
}

@FlecsComponent
record T10(int value, @FixedArray(length = 10) long[] padding) {
}

@FlecsComponent
record T11(int value, @FixedArray(length = 11) long[] padding) {
}

@FlecsComponent
record T12(int value, @FixedArray(length = 12) long[] padding) {
}

@FlecsComponent
record T13(int value, @FixedArray(length = 13) long[] padding) {
}

@FlecsComponent
record T14(int value, @FixedArray(length = 14) long[] padding) {
}

@FlecsComponent
record T15(int value, @FixedArray(length = 15) long[] padding) {
}

/**
 * Sixteen longs after the padded int make 136 bytes.
 */
@FlecsComponent
record T16(int value, @FixedArray(length = 16) long[] padding) {
}

@FlecsComponent
record T17(int value, @FixedArray(length = 17) long[] padding) {
}

@FlecsComponent
record T18(int value, @FixedArray(length = 18) long[] padding) {
}

@FlecsComponent
record T19(int value, @FixedArray(length = 19) long[] padding) {
}

@FlecsComponent
record T20(int value, @FixedArray(length = 20) long[] padding) {
}

@FlecsComponent
record T21(int value, @FixedArray(length = 21) long[] padding) {
}

@FlecsComponent
record T22(int value, @FixedArray(length = 22) long[] padding) {
}

@FlecsComponent
record T23(int value, @FixedArray(length = 23) long[] padding) {
}

@FlecsComponent
record T24(int value, @FixedArray(length = 24) long[] padding) {
}

@FlecsComponent
record T25(int value, @FixedArray(length = 25) long[] padding) {
}

@FlecsComponent
record T26(int value, @FixedArray(length = 26) long[] padding) {
}

@FlecsComponent
record T27(int value, @FixedArray(length = 27) long[] padding) {
}

@FlecsComponent
record T28(int value, @FixedArray(length = 28) long[] padding) {
}

@FlecsComponent
record T29(int value, @FixedArray(length = 29) long[] padding) {
}

@FlecsComponent
record T30(int value, @FixedArray(length = 30) long[] padding) {
}

@FlecsComponent
record T31(int value, @FixedArray(length = 31) long[] padding) {
}

/**
 * The largest component, at 264 bytes.
 */
@FlecsComponent
record T32(int value, @FixedArray(length = 32) long[] padding) {
}
