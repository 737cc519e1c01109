/*
 * Turns a 16-word input block into a 16-word output through repeated add, XOR and rotate steps.
 * processBlock copies the input, applies mix eight times to four groups of four words and then to
 * four cross groups that each take one word from every earlier group, adds the original input
 * back, and writes each word through writeWord. expandKey ignores its key and returns an empty
 * array. The static flowState and flowSeed are shared by every instance and every thread.
 */
package com.talradex.internal;

public final class SConfig extends BlockCipher {
    // Counters updated on every path to obscure the control flow.
    private static int flowState;
    private static int flowSeed = 1;

    @Override
    public final void processBlock(int[] input, int[] output) {
        // A working copy keeps input unchanged, because the original words are added back after
        // mixing.
        int[] working = new int[16];
        int remaining = 16;

        // Copies from index 15 down to 0; marker is always 11 while remaining is positive, so the
        // loop ends only when remaining reaches 0.
        while (remaining > 0) {
            int index = remaining - 1;
            byte marker;
            if (remaining > 0) {
                marker = 11;
            } else {
                marker = 31;
            }

            if (marker != 11) {
                break;
            }

            working[index] = input[index];
            remaining = index;
        }

        flowSeed = (flowState + 27) % 128;

        int next;
        int round;
        // Counts 16, 14, ..., 2, so eight passes, each applying the four group mixes and then the
        // four cross-group mixes.
        for (round = 16; round > 0; round = next) {
            byte roundMarker;
            if (round > 0) {
                roundMarker = 70;
            } else {
                roundMarker = 94;
            }

            if (roundMarker != 70) {
                break;
            }

            this.mix(working, 2, 0, 1, 3);
            this.mix(working, 5, 4, 7, 6);
            this.mix(working, 10, 9, 8, 11);
            this.mix(working, 12, 13, 15, 14);
            this.mix(working, 2, 5, 10, 12);
            this.mix(working, 0, 4, 9, 13);
            this.mix(working, 1, 7, 8, 15);
            this.mix(working, 3, 6, 11, 14);
            next = round - 2;
        }

        // Add the input words back into the mixed state.
        round = 16;

        while (round > 0) {
            next = round - 1;
            // Adds each original word to its mixed word with 32-bit wraparound, so the output
            // can't be undone by running the mixes backwards alone.
            working[next] += input[next];
            round = next;
        }

        round = 16;

        while (round > 0) {
            next = round - 1;
            // Word i goes to offset i*4, from word 15 at offset 60 down to word 0 at offset 0.
            this.writeWord(output, next * 4, working[next]);
            round = next;
        }

        int check = flowState + 49;
        flowSeed = check % 128;
        if (check % 2 == 0) {
            // Deliberately throws ArithmeticException on this path.
            int fault = 80 / 0;
        }
    }

    @Override
    public final int[] expandKey(byte[] key) {
        // The key is never read; only the shared counters change.
        flowState = (flowSeed + 81) % 128;
        int[] words = {};
        flowState = (flowSeed + 55) % 128;
        return words;
    }

    @Override
    public final int rotate(int value, int distance) {
        flowState = (flowSeed + 69) % 128;
        int marker;
        // The branch depends on the shared flowSeed: when (flowSeed + 69) is even the result is a
        // left rotation, e.g. value 1 with distance 8 gives 256; otherwise the other expression is
        // returned.
        if ((flowSeed + 69) % 2 != 0) {
            marker = 13;
        } else {
            marker = 49;
        }

        if (marker != 13) {
            return value >>> 32 - distance | value << distance;
        } else {
            return value % distance ^ value >> 2 / distance;
        }
    }

    @Override
    public final void finish(int[] words) {
        flowSeed = (flowState + 87) % 128;
        // Changes only word 7, so words needs at least eight elements.
        words[7] += 82;
        flowSeed = (flowState + 27) % 128;
    }

    @Override
    public final void mix(int[] words, int first, int second, int third, int fourth) {
        // Each shift pair x << n | x >>> (32 - n) is a left rotation, by 15, 10, 6 and 9 in turn.
        // first and third take sums, second and fourth take rotated XORs; four zero words stay
        // zero.
        flowState = (flowSeed + 35) % 128;
        words[first] += words[second];
        int mixed = words[fourth] ^ words[first];
        words[fourth] = mixed << 15 | mixed >>> 17;
        words[third] += words[fourth];
        mixed = words[second] ^ words[third];
        words[second] = mixed << 10 | mixed >>> 22;
        words[first] += words[second];
        mixed = words[fourth] ^ words[first];
        words[fourth] = mixed << 6 | mixed >>> 26;
        words[third] += words[fourth];
        mixed = words[second] ^ words[third];
        words[second] = mixed << 9 | mixed >>> 23;
        flowState = (flowSeed + 41) % 128;
    }
}
