/*
 * Holds fixed lists of resource attribute IDs as public static int arrays and nothing else: there
 * are no methods, and the implicit public constructor makes instances that carry no state. The
 * arrays are built by the single static initializer when the JVM initializes the class. Because an
 * array is not a compile-time constant, any first read of a field triggers that initialization, so
 * callers never see a null field. Many arrays repeat IDs held by others, but each keeps its own
 * positions. A caller must pair an index with the exact array it was counted in.
 */
package app.ui;

/**
 * Styleable attribute ID arrays.
 */
public final class StyleableAttrIds {
    /**
     * Each field is assigned exactly once in the static initializer below. Being final, a second
     * assignment or a missing one fails to compile. Final fixes only the reference: the element
     * values stay writable through the field, and every reader sees the same array object.
     */
    public static final int[] attrIds00;
    public static final int[] attrIds01;
    public static final int[] attrIds02;
    public static final int[] attrIds03;
    public static final int[] attrIds04;
    public static final int[] attrIds05;
    public static final int[] attrIds06;
    public static final int[] attrIds07;
    public static final int[] attrIds08;
    public static final int[] attrIds09;
    public static final int[] attrIds0A;
    public static final int[] attrIds0B;
    public static final int[] attrIds0C;
    public static final int[] attrIds0D;
    public static final int[] attrIds0E;
    public static final int[] attrIds0F;
    public static final int[] attrIds0G;
    public static final int[] attrIds0H;
    public static final int[] attrIds0I;
    public static final int[] attrIds0J;
    public static final int[] attrIds0K;
    public static final int[] attrIds0L;
    public static final int[] attrIds0M;
    public static final int[] attrIds0N;
    public static final int[] attrIds0O;
    public static final int[] attrIds0P;
    public static final int[] attrIds0Q;
    public static final int[] attrIds0R;
    public static final int[] attrIds0S;
    public static final int[] attrIds0T;
    public static final int[] attrIds0U;
    public static final int[] attrIds0V;
    public static final int[] attrIds0W;
    public static final int[] attrIds0X;
    public static final int[] attrIds0Y;
    public static final int[] attrIds0Z;
    public static final int[] attrIds0a;
    public static final int[] attrIds0b;
    public static final int[] attrIds0c;
    public static final int[] attrIds0d;
    public static final int[] attrIds0e;
    public static final int[] attrIds0f;
    public static final int[] attrIds0g;
    public static final int[] attrIds0h;
    public static final int[] attrIds0i;
    public static final int[] attrIds0j;
    public static final int[] attrIds0k;
    public static final int[] attrIds0l;
    public static final int[] attrIds0m;
    public static final int[] attrIds0n;
    public static final int[] attrIds0o;
    public static final int[] attrIds0p;
    public static final int[] attrIds0q;
    public static final int[] attrIds0r;
    public static final int[] attrIds0s;
    public static final int[] attrIds0t;
    public static final int[] attrIds0u;
    public static final int[] attrIds0v;
    public static final int[] attrIds0w;
    public static final int[] attrIds0x;
    public static final int[] attrIds0y;
    public static final int[] attrIds0z;
    public static final int[] attrIds10;
    public static final int[] attrIds11;
    public static final int[] attrIds12;
    public static final int[] attrIds13;
    public static final int[] attrIds14;
    public static final int[] attrIds15;
    public static final int[] attrIds16;
    public static final int[] attrIds17;
    public static final int[] attrIds18;
    public static final int[] attrIds19;
    public static final int[] attrIds1A;
    public static final int[] attrIds1B;
    public static final int[] attrIds1C;
    public static final int[] attrIds1D;
    public static final int[] attrIds1E;
    public static final int[] attrIds1F;
    public static final int[] attrIds1G;
    public static final int[] attrIds1H;
    public static final int[] attrIds1I;
    public static final int[] attrIds1J;
    public static final int[] attrIds1K;
    public static final int[] attrIds1L;
    public static final int[] attrIds1M;
    public static final int[] attrIds1N;
    public static final int[] attrIds1O;
    public static final int[] attrIds1P;
    public static final int[] attrIds1Q;
    public static final int[] attrIds1R;
    public static final int[] attrIds1S;
    public static final int[] attrIds1T;
    public static final int[] attrIds1U;
    public static final int[] attrIds1V;
    public static final int[] attrIds1W;
    public static final int[] attrIds1X;
    public static final int[] attrIds1Y;
    public static final int[] attrIds1Z;
    public static final int[] attrIds1a;
    public static final int[] attrIds1b;
    public static final int[] attrIds1c;
    public static final int[] attrIds1d;
    public static final int[] attrIds1e;
    public static final int[] attrIds1f;
    public static final int[] attrIds1g;
    public static final int[] attrIds1h;
    public static final int[] attrIds1i;
    public static final int[] attrIds1j;
    public static final int[] attrIds1k;
    public static final int[] attrIds1l;
    public static final int[] attrIds1m;
    public static final int[] attrIds1n;
    public static final int[] attrIds1o;
    public static final int[] attrIds1p;
    public static final int[] attrIds1q;
    public static final int[] attrIds1r;
    public static final int[] attrIds1s;
    public static final int[] attrIds1t;
    public static final int[] attrIds1u;
    public static final int[] attrIds1v;
    public static final int[] attrIds1w;
    public static final int[] attrIds1x;
    public static final int[] attrIds1y;
    public static final int[] attrIds1z;
    public static final int[] attrIds20;
    public static final int[] attrIds21;
    public static final int[] attrIds22;
    public static final int[] attrIds23;
    public static final int[] attrIds24;
    public static final int[] attrIds25;
    public static final int[] attrIds26;
    public static final int[] attrIds27;
    public static final int[] attrIds28;
    public static final int[] attrIds29;
    public static final int[] attrIds2A;
    public static final int[] attrIds2B;
    public static final int[] attrIds2C;
    public static final int[] attrIds2D;
    public static final int[] attrIds2E;
    public static final int[] attrIds2F;
    public static final int[] attrIds2G;
    public static final int[] attrIds2H;
    public static final int[] attrIds2I;
    public static final int[] attrIds2J;
    public static final int[] attrIds2K;
    public static final int[] attrIds2L;
    public static final int[] attrIds2M;
    public static final int[] attrIds2N;
    public static final int[] attrIds2O;
    public static final int[] attrIds2P;
    public static final int[] attrIds2Q;
    public static final int[] attrIds2R;
    public static final int[] attrIds2S;
    public static final int[] attrIds2T;
    public static final int[] attrIds2U;
    public static final int[] attrIds2V;
    public static final int[] attrIds2W;
    public static final int[] attrIds2X;
    public static final int[] attrIds2Y;
    public static final int[] attrIds2Z;
    public static final int[] attrIds2a;
    public static final int[] attrIds2b;
    public static final int[] attrIds2c;
    public static final int[] attrIds2d;
    public static final int[] attrIds2e;
    public static final int[] attrIds2f;
    public static final int[] attrIds2g;
    public static final int[] attrIds2h;
    public static final int[] attrIds2i;
    public static final int[] attrIds2j;
    public static final int[] attrIds2k;
    public static final int[] attrIds2l;
    public static final int[] attrIds2m;
    public static final int[] attrIds2n;
    public static final int[] attrIds2o;
    public static final int[] attrIds2p;
    public static final int[] attrIds2q;
    public static final int[] attrIds2r;
    public static final int[] attrIds2s;
    public static final int[] attrIds2t;
    public static final int[] attrIds2u;
    public static final int[] attrIds2v;

    static {
        // Every array lists its IDs in ascending numeric order, which is what
        // obtainStyledAttributes expects of its attrs argument. All values are positive ints, so
        // signed order matches unsigned order, and IDs with the 0x01 package byte (the Android
        // framework) always come before 0x7f ones (the app package). The TypedArray returned for
        // an array is indexed by position in that array. Inserting, removing or reordering an
        // entry therefore shifts the index of every later entry. attrIds00 holds 29 IDs, so its
        // indices run 0 to 28. For example, 0x7f0300ca sits at index 3 and would move to 4 if a
        // smaller ID were added. The 0x7f values are assigned when resources are compiled, so they
        // hold only while they match that build's resource table.
        attrIds00 = new int[]{
            0x7f030041, 0x7f030042, 0x7f030043, 0x7f0300ca,
            0x7f0300cb, 0x7f0300cc, 0x7f0300cd, 0x7f0300ce,
            0x7f0300cf, 0x7f0300fa, 0x7f03010a, 0x7f03010b,
            0x7f030123, 0x7f030173, 0x7f030178, 0x7f03017f,
            0x7f030180, 0x7f030185, 0x7f030192, 0x7f03019e,
            0x7f030210, 0x7f03023d, 0x7f030275, 0x7f030280,
            0x7f030281, 0x7f030328, 0x7f03032b, 0x7f030386,
            0x7f030390
        };
        // A one-element array, so its only valid index is 0. The same ID also opens attrIds0o and
        // attrIds1J, but each of those is a separate array with its own indices.
        attrIds01 = new int[]{
            0x010100b3
        };
        // A single ID, so only index 0 is valid. The same value is at index 0 in attrIds0W, 11 in
        // attrIds0g and 9 in attrIds0h, so a position read from this array's result cannot be
        // reused with those.
        attrIds02 = new int[]{
            0x0101013f
        };
        // Holds no IDs, so a lookup with it resolves nothing and no index is valid against the
        // result. It is its own instance and is not shared with any other field.
        attrIds03 = new int[0];
        // Six IDs. Indices 0 and 1 match attrIds00, but 0x7f0300ae, which attrIds00 lacks, takes
        // index 2. That moves 0x7f030173 to index 3, where attrIds00 has it at 13, and 0x7f030390
        // to index 5 instead of 28.
        attrIds04 = new int[]{
            0x7f030041, 0x7f030042, 0x7f0300ae, 0x7f030173,
            0x7f03032b, 0x7f030390
        };
        // Two IDs at indices 0 and 1. Neither value appears in any other array of this class, so
        // no other array's positions line up with these.
        attrIds05 = new int[]{
            0x7f030129, 0x7f030193
        };
        // The single framework ID comes first at index 0, and the seven app IDs follow at indices
        // 1 to 7.
        attrIds06 = new int[]{
            0x010100f2, 0x7f03006f, 0x7f030070, 0x7f0301fb,
            0x7f030201, 0x7f03023a, 0x7f0302fc, 0x7f030303
        };
        // Same six IDs in the same order as attrIds2I. The two are separate objects, so a change
        // to one does not carry over to the other.
        attrIds07 = new int[]{
            0x0101011c, 0x01010194, 0x01010195, 0x01010196,
            0x0101030c, 0x0101030d
        };
        // 0x01010199 is at index 1 here, but at index 0 in attrIds09 and attrIds2J. Its index
        // depends on which array was used for the lookup.
        attrIds08 = new int[]{
            0x010100d0, 0x01010199
        };
        // After 0x01010199 at index 0 come three consecutive IDs, so index i for i from 1 to 3
        // holds 0x01010448 + i. For example, index 3 holds 0x0101044b.
        attrIds09 = new int[]{
            0x01010199, 0x01010449, 0x0101044a, 0x0101044b
        };
        // Three framework IDs at 0 to 2 and three app IDs at 3 to 5. 0x7f030123 is at index 3 here
        // and in attrIds1d, which also opens with 0x010100d4, but it is at 12 in attrIds00, 0 in
        // attrIds0O, 4 in attrIds0w and 1 in attrIds2E.
        attrIds0A = new int[]{
            0x010100d4, 0x0101048f, 0x01010540, 0x7f030123,
            0x7f03012a, 0x7f0301f2
        };
        // Four consecutive IDs, so index i holds 0x7f03031c + i. The ID just below the run,
        // 0x7f03031b, is the only entry of attrIds1p.
        attrIds0B = new int[]{
            0x7f03031c, 0x7f03031d, 0x7f03031e, 0x7f03031f
        };
        // Two consecutive IDs, 0x7f0301f0 at index 0 and 0x7f0301f1 at 1.
        attrIds0C = new int[]{
            0x7f0301f0, 0x7f0301f1
        };
        // One framework ID at index 0, followed by three app IDs at 1 to 3, of which the last two
        // are consecutive.
        attrIds0D = new int[]{
            0x01010119, 0x7f030317, 0x7f030384, 0x7f030385
        };
        // Same layout as attrIds0D: one framework ID, then a run of three app IDs, here 0x7f030381
        // to 0x7f030383 at indices 1 to 3. 0x01010142 also sits at index 2 in attrIds2N, which
        // holds 0x7f03037e to 0x7f030380, the three IDs just below this run.
        attrIds0E = new int[]{
            0x01010142, 0x7f030381, 0x7f030382, 0x7f030383
        };
        // Framework IDs only, seven of them. Indices 1 to 4 hold the consecutive run 0x0101016d to
        // 0x01010170. 0x01010034 at index 0 also opens attrIds0G, attrIds0X, attrIds2U and
        // attrIds2X, and is the only entry of attrIds2V.
        attrIds0F = new int[]{
            0x01010034, 0x0101016d, 0x0101016e, 0x0101016f,
            0x01010170, 0x01010392, 0x01010393
        };
        // Twenty-one IDs: the framework ID at 0, then 0x7f03003a to 0x7f03003e at 1 to 5.
        // 0x7f030117 is not here (it is in attrIds0u), so 0x7f030118 is at 10. The last four IDs,
        // at 15, 16, 19 and 20, are also the last four of attrIds2S, at 12 to 15.
        attrIds0G = new int[]{
            0x01010034, 0x7f03003a, 0x7f03003b, 0x7f03003c,
            0x7f03003d, 0x7f03003e, 0x7f030113, 0x7f030114,
            0x7f030115, 0x7f030116, 0x7f030118, 0x7f030119,
            0x7f03011a, 0x7f03011b, 0x7f030141, 0x7f030157,
            0x7f03015f, 0x7f0301ac, 0x7f0301f4, 0x7f03035f,
            0x7f03037a
        };
        // The two framework IDs take indices 0 and 1, so 0x7f030000 lands at index 2 and
        // 0x7f03000c at 14. 0x7f03000d is not in this array (it is in attrIds1U), so 0x7f03000e
        // follows at 15.
        attrIds0H = new int[]{
            0x01010057, 0x010100ae, 0x7f030000, 0x7f030001,
            0x7f030002, 0x7f030003, 0x7f030004, 0x7f030005,
            0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009,
            0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f03000e,
            0x7f03000f, 0x7f030010, 0x7f030011, 0x7f030012,
            0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016,
            0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a,
            0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e,
            0x7f030021, 0x7f030027, 0x7f030028, 0x7f030029,
            0x7f03002a, 0x7f030038, 0x7f030052, 0x7f030068,
            0x7f030069, 0x7f03006a, 0x7f03006b, 0x7f03006c,
            0x7f030072, 0x7f030073, 0x7f030087, 0x7f03008c,
            0x7f0300b4, 0x7f0300b5, 0x7f0300b6, 0x7f0300b8,
            0x7f0300b9, 0x7f0300ba, 0x7f0300bb, 0x7f0300bc,
            0x7f0300bd, 0x7f0300c0, 0x7f0300d7, 0x7f030107,
            0x7f030108, 0x7f030109, 0x7f03010c, 0x7f03010e,
            0x7f03011d, 0x7f03011e, 0x7f030120, 0x7f030121,
            0x7f030122, 0x7f03017f, 0x7f030191, 0x7f0301f7,
            0x7f0301f8, 0x7f0301f9, 0x7f0301fa, 0x7f030202,
            0x7f030203, 0x7f030204, 0x7f030205, 0x7f030206,
            0x7f030207, 0x7f030208, 0x7f030209, 0x7f03020a,
            0x7f03024f, 0x7f030250, 0x7f030251, 0x7f030274,
            0x7f030276, 0x7f030293, 0x7f030295, 0x7f030296,
            0x7f030297, 0x7f0302bc, 0x7f0302bf, 0x7f0302c4,
            0x7f0302c5, 0x7f030314, 0x7f030315, 0x7f030331,
            0x7f03036a, 0x7f03036b, 0x7f03036c, 0x7f03036d,
            0x7f03036f, 0x7f030370, 0x7f030371, 0x7f030372,
            0x7f030376, 0x7f030377, 0x7f030393, 0x7f030394,
            0x7f030395, 0x7f030396, 0x7f0303b5, 0x7f0303d5,
            0x7f0303d6, 0x7f0303d7, 0x7f0303d8, 0x7f0303d9,
            0x7f0303da, 0x7f0303db, 0x7f0303dc, 0x7f0303dd,
            0x7f0303de
        };
        // Six IDs. 0x7f0301fc and 0x7f0301fd take 0 and 1, and 0x7f03020b to 0x7f03020d take 2 to
        // 4. The IDs between, 0x7f0301fe to 0x7f030200, form attrIds1K instead.
        attrIds0I = new int[]{
            0x7f0301fc, 0x7f0301fd, 0x7f03020b, 0x7f03020c,
            0x7f03020d, 0x7f03027a
        };
        // 0x7f0302a0 is at index 1 here but at index 9 in attrIds1n.
        attrIds0J = new int[]{
            0x7f030034, 0x7f0302a0
        };
        // Three IDs, the first two consecutive. 0x7f0300fd, just below them, is the only entry of
        // attrIds1e.
        attrIds0K = new int[]{
            0x7f0300fe, 0x7f0300ff, 0x7f030171
        };
        // Seven IDs: 0x7f03026e and 0x7f03026f at 0 and 1, 0x7f030282 at 2, and the run 0x7f0302c0
        // to 0x7f0302c3 at 3 to 6. 0x7f03026d, just below the first entry, is in attrIds0i.
        attrIds0L = new int[]{
            0x7f03026e, 0x7f03026f, 0x7f030282, 0x7f0302c0,
            0x7f0302c1, 0x7f0302c2, 0x7f0302c3
        };
        // Two consecutive IDs at indices 0 and 1.
        attrIds0M = new int[]{
            0x7f030025, 0x7f030026
        };
        // Six IDs, with the run 0x7f030132 to 0x7f030135 at 1 to 4. 0x7f030044 at index 0 is at 1
        // in attrIds0w and attrIds2g and at 4 in attrIds1P.
        attrIds0N = new int[]{
            0x7f030044, 0x7f030132, 0x7f030133, 0x7f030134,
            0x7f030135, 0x7f030179
        };
        // Ten IDs sharing five with attrIds1d at other positions. For example, 0x7f030198 is at 1
        // here and 5 there, and 0x7f030224, last in both, is at 9 here and 11 there. This array
        // has 0x7f03019a and 0x7f03019c, while attrIds1d has 0x7f030199 and 0x7f03019b.
        attrIds0O = new int[]{
            0x7f030123, 0x7f030198, 0x7f03019a, 0x7f03019c,
            0x7f03019d, 0x7f0301a1, 0x7f0301a2, 0x7f0301a3,
            0x7f0301ab, 0x7f030224
        };
        // Four IDs with a gap. 0x7f03004e is the only entry of attrIds22, so 0x7f03004f sits at
        // index 2 and 0x7f030050 at 3.
        attrIds0P = new int[]{
            0x7f03004c, 0x7f03004d, 0x7f03004f, 0x7f030050
        };
        // Two consecutive framework IDs. The same pair sits at indices 9 and 10 in attrIds0g and
        // attrIds0j and at 7 and 8 in attrIds0h.
        attrIds0Q = new int[]{
            0x0101011f, 0x01010120
        };
        // Six consecutive IDs, so index i holds 0x7f030060 + i. For example, index 5 holds
        // 0x7f030065.
        attrIds0R = new int[]{
            0x7f030060, 0x7f030061, 0x7f030062, 0x7f030063,
            0x7f030064, 0x7f030065
        };
        // Two consecutive IDs. 0x7f0300b6 also appears in attrIds0H, but 0x7f0300b7 does not.
        attrIds0S = new int[]{
            0x7f0300b6, 0x7f0300b7
        };
        // A single ID, so 0 is the only valid index.
        attrIds0T = new int[]{
            0x7f03002b
        };
        // A single app ID at index 0.
        attrIds0U = new int[]{
            0x7f030248
        };
        // Seven app IDs with no two consecutive, so no entry's index can be inferred from its
        // neighbour's value.
        attrIds0V = new int[]{
            0x7f030124, 0x7f030194, 0x7f03020f, 0x7f03025e,
            0x7f030277, 0x7f030306, 0x7f0303b4
        };
        // Thirteen IDs. Two framework IDs at 0 and 1, then two runs: 0x7f03007d to 0x7f030082 at 2
        // to 7, and 0x7f0300d0 to 0x7f0300d4 at 8 to 12.
        attrIds0W = new int[]{
            0x0101013f, 0x01010140, 0x7f03007d, 0x7f03007e,
            0x7f03007f, 0x7f030080, 0x7f030081, 0x7f030082,
            0x7f0300d0, 0x7f0300d1, 0x7f0300d2, 0x7f0300d3,
            0x7f0300d4
        };
        // Thirty-four IDs, with five framework IDs at 0 to 4 and app IDs from 5. Gaps shift the
        // later entries. 0x7f03008c is in attrIds0H and 0x7f030097 to 0x7f030099 are in attrIds0Y,
        // so 0x7f03009b is at 17 and 0x7f03037b is last at 33.
        attrIds0X = new int[]{
            0x01010034, 0x010100ab, 0x0101011f, 0x0101014f,
            0x010101e5, 0x7f030089, 0x7f03008a, 0x7f03008b,
            0x7f03008d, 0x7f03008e, 0x7f03008f, 0x7f030091,
            0x7f030092, 0x7f030093, 0x7f030094, 0x7f030095,
            0x7f030096, 0x7f03009b, 0x7f03009c, 0x7f03009d,
            0x7f0300a7, 0x7f0300a8, 0x7f0300a9, 0x7f0300aa,
            0x7f0300ab, 0x7f0300ac, 0x7f0300ad, 0x7f030177,
            0x7f030186, 0x7f03018a, 0x7f0302a3, 0x7f0302f9,
            0x7f030378, 0x7f03037b
        };
        // Six IDs. 0x7f030088 and 0x7f030097 to 0x7f030099 at indices 0 to 3 are exactly the
        // values missing from the corresponding runs in attrIds0X.
        attrIds0Y = new int[]{
            0x7f030088, 0x7f030097, 0x7f030098, 0x7f030099,
            0x7f030304, 0x7f030305
        };
        // Seven consecutive IDs, so index i holds 0x7f0300df + i. For example, index 6 holds
        // 0x7f0300e5. attrIds0d continues the run at 0x7f0300e6.
        attrIds0Z = new int[]{
            0x7f0300df, 0x7f0300e0, 0x7f0300e1, 0x7f0300e2,
            0x7f0300e3, 0x7f0300e4, 0x7f0300e5
        };
        // Four app IDs at indices 0 to 3, none consecutive.
        attrIds0a = new int[]{
            0x7f03002f, 0x7f0300a1, 0x7f0300a2, 0x7f0300c7
        };
        // Sixteen IDs, with the run 0x7f03012b to 0x7f030131 at 3 to 9. 0x7f0302ae is in
        // attrIds1R, not here, so 0x7f0302ad is at 10 and 0x7f0302af at 11.
        attrIds0b = new int[]{
            0x7f0300b1, 0x7f0300b2, 0x7f0300d5, 0x7f03012b,
            0x7f03012c, 0x7f03012d, 0x7f03012e, 0x7f03012f,
            0x7f030130, 0x7f030131, 0x7f0302ad, 0x7f0302af,
            0x7f030321, 0x7f030386, 0x7f030387, 0x7f030392
        };
        // Two consecutive IDs at 0 and 1.
        attrIds0c = new int[]{
            0x7f0301b8, 0x7f0301b9
        };
        // Three consecutive IDs, so index i holds 0x7f0300e6 + i. attrIds0Z ends just below at
        // 0x7f0300e5, and attrIds0m starts just above at 0x7f0300e9.
        attrIds0d = new int[]{
            0x7f0300e6, 0x7f0300e7, 0x7f0300e8
        };
        // Two framework IDs at 0 and 1, then one app ID at 2. 0x010101a5 is also at index 0 in
        // attrIds18.
        attrIds0e = new int[]{
            0x010101a5, 0x0101031f, 0x7f03002c
        };
        // One framework ID at 0, then three app IDs, the last two consecutive at 2 and 3.
        attrIds0f = new int[]{
            0x01010107, 0x7f03006d, 0x7f030074, 0x7f030075
        };
        // Shares long runs with attrIds0h, attrIds0j and attrIds1H, but the shared IDs sit at
        // different indices in each. For example, 0x7f0301ba is at index 52 here, 39 in attrIds0h
        // and 14 in attrIds1H. An index valid for one array must not be used with another.
        attrIds0g = new int[]{
            0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4,
            0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
            0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
            0x01010140, 0x0101031f, 0x01010320, 0x01010321,
            0x01010322, 0x01010323, 0x01010324, 0x01010325,
            0x01010326, 0x01010327, 0x01010328, 0x010103b5,
            0x010103b6, 0x010103fa, 0x01010440, 0x7f030031,
            0x7f030048, 0x7f030049, 0x7f03004a, 0x7f030084,
            0x7f0300c5, 0x7f030112, 0x7f030143, 0x7f030144,
            0x7f030145, 0x7f030146, 0x7f030147, 0x7f030148,
            0x7f030149, 0x7f03014a, 0x7f03014b, 0x7f03014c,
            0x7f03014d, 0x7f03014e, 0x7f03014f, 0x7f030151,
            0x7f030152, 0x7f030153, 0x7f030154, 0x7f030155,
            0x7f0301ba, 0x7f0301bb, 0x7f0301bc, 0x7f0301bd,
            0x7f0301be, 0x7f0301bf, 0x7f0301c0, 0x7f0301c1,
            0x7f0301c2, 0x7f0301c3, 0x7f0301c4, 0x7f0301c5,
            0x7f0301c6, 0x7f0301c7, 0x7f0301c8, 0x7f0301c9,
            0x7f0301ca, 0x7f0301cb, 0x7f0301cc, 0x7f0301cd,
            0x7f0301ce, 0x7f0301cf, 0x7f0301d0, 0x7f0301d1,
            0x7f0301d2, 0x7f0301d3, 0x7f0301d4, 0x7f0301d5,
            0x7f0301d6, 0x7f0301d7, 0x7f0301d8, 0x7f0301d9,
            0x7f0301da, 0x7f0301db, 0x7f0301dc, 0x7f0301dd,
            0x7f0301de, 0x7f0301df, 0x7f0301e0, 0x7f0301e1,
            0x7f0301e2, 0x7f0301e3, 0x7f0301e5, 0x7f0301e6,
            0x7f0301e7, 0x7f0301e8, 0x7f0301e9, 0x7f0301ea,
            0x7f0301eb, 0x7f0301ec, 0x7f030234, 0x7f030235,
            0x7f030257, 0x7f03026c, 0x7f0303a0, 0x7f0303a2,
            0x7f0303b6
        };
        // Its framework prefix differs from attrIds0g's, and it adds 0x7f0300c2 and 0x7f0301b2.
        // These shifts put 0x7f0301ba at index 39 rather than 52.
        attrIds0h = new int[]{
            0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7,
            0x010100d8, 0x010100d9, 0x010100dc, 0x0101011f,
            0x01010120, 0x0101013f, 0x01010140, 0x010103b3,
            0x010103b4, 0x01010440, 0x7f030048, 0x7f030049,
            0x7f03004a, 0x7f030084, 0x7f0300c2, 0x7f0300c5,
            0x7f030143, 0x7f030144, 0x7f030145, 0x7f030146,
            0x7f030147, 0x7f030148, 0x7f030149, 0x7f03014a,
            0x7f03014b, 0x7f03014c, 0x7f03014d, 0x7f03014e,
            0x7f03014f, 0x7f030151, 0x7f030152, 0x7f030153,
            0x7f030154, 0x7f030155, 0x7f0301b2, 0x7f0301ba,
            0x7f0301bb, 0x7f0301bc, 0x7f0301bd, 0x7f0301be,
            0x7f0301bf, 0x7f0301c0, 0x7f0301c1, 0x7f0301c2,
            0x7f0301c3, 0x7f0301c4, 0x7f0301c5, 0x7f0301c6,
            0x7f0301c7, 0x7f0301c8, 0x7f0301c9, 0x7f0301ca,
            0x7f0301cb, 0x7f0301cc, 0x7f0301cd, 0x7f0301ce,
            0x7f0301cf, 0x7f0301d0, 0x7f0301d1, 0x7f0301d2,
            0x7f0301d3, 0x7f0301d4, 0x7f0301d5, 0x7f0301d6,
            0x7f0301d7, 0x7f0301d8, 0x7f0301d9, 0x7f0301da,
            0x7f0301db, 0x7f0301dc, 0x7f0301dd, 0x7f0301de,
            0x7f0301df, 0x7f0301e0, 0x7f0301e1, 0x7f0301e2,
            0x7f0301e3, 0x7f0301e5, 0x7f0301e6, 0x7f0301e7,
            0x7f0301e8, 0x7f0301e9, 0x7f0301ea, 0x7f0301eb,
            0x7f0301ec, 0x7f0301ef
        };
        // Two app IDs. 0x7f03026d at index 1 is the value just below attrIds0L's first entry.
        attrIds0i = new int[]{
            0x7f0300c8, 0x7f03026d
        };
        // Compared with attrIds0g, this array adds 0x010101b5, 0x010101b6 and 0x7f030106 and
        // leaves out 0x7f0303b6. Every ID after each insertion point therefore sits at a higher
        // index than it does in attrIds0g.
        attrIds0j = new int[]{
            0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4,
            0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
            0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
            0x01010140, 0x010101b5, 0x010101b6, 0x0101031f,
            0x01010320, 0x01010321, 0x01010322, 0x01010323,
            0x01010324, 0x01010325, 0x01010326, 0x01010327,
            0x01010328, 0x010103b5, 0x010103b6, 0x010103fa,
            0x01010440, 0x7f030031, 0x7f030048, 0x7f030049,
            0x7f03004a, 0x7f030084, 0x7f0300c5, 0x7f030106,
            0x7f030112, 0x7f030143, 0x7f030144, 0x7f030145,
            0x7f030146, 0x7f030147, 0x7f030148, 0x7f030149,
            0x7f03014a, 0x7f03014b, 0x7f03014c, 0x7f03014d,
            0x7f03014e, 0x7f03014f, 0x7f030151, 0x7f030152,
            0x7f030153, 0x7f030154, 0x7f030155, 0x7f0301ba,
            0x7f0301bb, 0x7f0301bc, 0x7f0301bd, 0x7f0301be,
            0x7f0301bf, 0x7f0301c0, 0x7f0301c1, 0x7f0301c2,
            0x7f0301c3, 0x7f0301c4, 0x7f0301c5, 0x7f0301c6,
            0x7f0301c7, 0x7f0301c8, 0x7f0301c9, 0x7f0301ca,
            0x7f0301cb, 0x7f0301cc, 0x7f0301cd, 0x7f0301ce,
            0x7f0301cf, 0x7f0301d0, 0x7f0301d1, 0x7f0301d2,
            0x7f0301d3, 0x7f0301d4, 0x7f0301d5, 0x7f0301d6,
            0x7f0301d7, 0x7f0301d8, 0x7f0301d9, 0x7f0301da,
            0x7f0301db, 0x7f0301dc, 0x7f0301dd, 0x7f0301de,
            0x7f0301df, 0x7f0301e0, 0x7f0301e1, 0x7f0301e2,
            0x7f0301e3, 0x7f0301e5, 0x7f0301e6, 0x7f0301e7,
            0x7f0301e8, 0x7f0301e9, 0x7f0301ea, 0x7f0301eb,
            0x7f0301ec, 0x7f030234, 0x7f030235, 0x7f030257,
            0x7f03026c, 0x7f0303a0, 0x7f0303a2
        };
        // Three consecutive IDs, so index i holds 0x7f0300a4 + i. 0x7f0300a3 is in attrIds1f, and
        // attrIds0X picks up at 0x7f0300a7.
        attrIds0k = new int[]{
            0x7f0300a4, 0x7f0300a5, 0x7f0300a6
        };
        // Three consecutive IDs, so index i holds 0x7f0300ef + i.
        attrIds0l = new int[]{
            0x7f0300ef, 0x7f0300f0, 0x7f0300f1
        };
        // Four consecutive IDs, so index i holds 0x7f0300e9 + i. For example, index 3 holds
        // 0x7f0300ec.
        attrIds0m = new int[]{
            0x7f0300e9, 0x7f0300ea, 0x7f0300eb, 0x7f0300ec
        };
        // Two app IDs. 0x7f0301a9 at index 0 fills the gap in attrIds1G between 0x7f0301a8 and
        // 0x7f0301aa.
        attrIds0n = new int[]{
            0x7f0301a9, 0x7f030320
        };
        // Seven IDs. 0x7f0301e4 at index 4 is the value that the long runs in attrIds0g,
        // attrIds0h, attrIds0j and attrIds1H skip from 0x7f0301e3 to 0x7f0301e5.
        attrIds0o = new int[]{
            0x010100b3, 0x7f0301b5, 0x7f0301b6, 0x7f0301b7,
            0x7f0301e4, 0x7f0301ed, 0x7f0301ee
        };
        // A single ID, one above the last entry of attrIds00 and attrIds04.
        attrIds0p = new int[]{
            0x7f030391
        };
        // Nine IDs, with the run 0x7f0300f4 to 0x7f0300f9 at 1 to 6. 0x7f0300fa is at index 9 in
        // attrIds00 and absent here, so 0x7f0300fb is at 7 and 0x7f0300fc at 8.
        attrIds0q = new int[]{
            0x7f030037, 0x7f0300f4, 0x7f0300f5, 0x7f0300f6,
            0x7f0300f7, 0x7f0300f8, 0x7f0300f9, 0x7f0300fb,
            0x7f0300fc
        };
        // Five app IDs. Only the first two, at 0 and 1, are consecutive.
        attrIds0r = new int[]{
            0x7f030085, 0x7f030086, 0x7f0301f6, 0x7f030240,
            0x7f030375
        };
        // Thirteen IDs, with the run 0x7f0302b0 to 0x7f0302b4 at 6 to 10. attrIds25 continues that
        // run from 0x7f0302b5.
        attrIds0s = new int[]{
            0x7f030022, 0x7f030023, 0x7f030047, 0x7f030067,
            0x7f030270, 0x7f030271, 0x7f0302b0, 0x7f0302b1,
            0x7f0302b2, 0x7f0302b3, 0x7f0302b4, 0x7f03039b,
            0x7f0303af
        };
        // Two consecutive IDs. The same pair opens attrIds1R at indices 0 and 1, so here both
        // positions match.
        attrIds0t = new int[]{
            0x7f030055, 0x7f030056
        };
        // Eight app IDs. 0x7f030117 at index 4 is the value missing between 0x7f030116 and
        // 0x7f030118 in attrIds0G.
        attrIds0u = new int[]{
            0x7f030035, 0x7f030036, 0x7f030046, 0x7f0300b3,
            0x7f030117, 0x7f03016e, 0x7f030313, 0x7f03037d
        };
        // Three consecutive IDs. The run continues past this array, with 0x7f030141 at index 14 in
        // attrIds0G.
        attrIds0v = new int[]{
            0x7f03013e, 0x7f03013f, 0x7f030140
        };
        // Fourteen IDs. 0x01010273 at index 0 is at index 3 in attrIds2m, attrIds2n and attrIds2u,
        // and at 0 in attrIds2p and attrIds2q.
        attrIds0w = new int[]{
            0x01010273, 0x7f030044, 0x7f030045, 0x7f030051,
            0x7f030123, 0x7f030136, 0x7f030137, 0x7f030177,
            0x7f030181, 0x7f03021a, 0x7f030279, 0x7f0302a3,
            0x7f0302f9, 0x7f0303b0
        };
        // A single ID, one below the first entry of attrIds0P.
        attrIds0x = new int[]{
            0x7f03004b
        };
        // Two app IDs at indices 0 and 1.
        attrIds0y = new int[]{
            0x7f03019f, 0x7f0301f5
        };
        // Six consecutive IDs, so index i holds 0x7f030158 + i. The next two, 0x7f03015e and
        // 0x7f03015f, are at indices 6 and 7 of attrIds10.
        attrIds0z = new int[]{
            0x7f030158, 0x7f030159, 0x7f03015a, 0x7f03015b,
            0x7f03015c, 0x7f03015d
        };
        // Ten IDs: five framework IDs at 0 to 4, then app IDs at 5 to 9.
        attrIds10 = new int[]{
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
            0x01010570, 0x7f030156, 0x7f03015e, 0x7f03015f,
            0x7f030160, 0x7f0303a6
        };
        // Two framework IDs at 0 and 1 and one app ID at 2.
        attrIds11 = new int[]{
            0x01010109, 0x01010200, 0x7f030161
        };
        // Thirteen consecutive IDs, so index i holds 0x7f03025f + i. For example, index 12 holds
        // 0x7f03026b.
        attrIds12 = new int[]{
            0x7f03025f, 0x7f030260, 0x7f030261, 0x7f030262,
            0x7f030263, 0x7f030264, 0x7f030265, 0x7f030266,
            0x7f030267, 0x7f030268, 0x7f030269, 0x7f03026a,
            0x7f03026b
        };
        // Four consecutive IDs, so index i holds 0x7f030162 + i.
        attrIds13 = new int[]{
            0x7f030162, 0x7f030163, 0x7f030164, 0x7f030165
        };
        // Two app IDs. 0x7f03016f is one above the last entry of attrIds16.
        attrIds14 = new int[]{
            0x7f03016f, 0x7f030197
        };
        // Two app IDs at 0 and 1.
        attrIds15 = new int[]{
            0x7f030168, 0x7f030212
        };
        // Five consecutive IDs, so index i holds 0x7f030169 + i. For example, index 4 holds
        // 0x7f03016d.
        attrIds16 = new int[]{
            0x7f030169, 0x7f03016a, 0x7f03016b, 0x7f03016c,
            0x7f03016d
        };
        // Twelve framework IDs and no app IDs. The last four, 0x01010510 to 0x01010513, are
        // consecutive at 8 to 11.
        attrIds17 = new int[]{
            0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
            0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
            0x01010510, 0x01010511, 0x01010512, 0x01010513
        };
        // Two framework IDs. 0x01010514 at index 1 is one above this array's neighbour attrIds17's
        // last entry.
        attrIds18 = new int[]{
            0x010101a5, 0x01010514
        };
        // Nine app IDs. The only consecutive pair is 0x7f0302a8 and 0x7f0302a9 at indices 5 and 6.
        attrIds19 = new int[]{
            0x7f03002e, 0x7f030066, 0x7f0300d6, 0x7f0300ed,
            0x7f03024a, 0x7f0302a8, 0x7f0302a9, 0x7f0302ab,
            0x7f0303ce
        };
        // Three consecutive IDs, so index i holds 0x7f030182 + i.
        attrIds1A = new int[]{
            0x7f030182, 0x7f030183, 0x7f030184
        };
        // Includes 0x01010320 and 0x01010321, which attrIds1C and attrIds1E leave out. From
        // 0x01010322 onward its indices are two higher, with 0x01010322 at 3 here and at 1 in
        // those arrays.
        attrIds1B = new int[]{
            0x0101031f, 0x01010320, 0x01010321, 0x01010322,
            0x01010323, 0x01010324, 0x01010325, 0x01010326,
            0x01010327, 0x01010328, 0x010103fa, 0x01010440,
            0x7f0300f3, 0x7f030167, 0x7f030234, 0x7f030236,
            0x7f0303a0, 0x7f0303a2
        };
        // Shares its first 16 IDs, at indices 0 to 15, with attrIds1E, and differs only in the
        // tail. Here the tail is 0x7f0303d0 to 0x7f0303d3, so 0x7f0303d0 is at index 16. In
        // attrIds1E it is at 17.
        attrIds1C = new int[]{
            0x0101031f, 0x01010322, 0x01010323, 0x01010324,
            0x01010325, 0x01010326, 0x01010327, 0x01010328,
            0x010103fa, 0x01010440, 0x7f0300f3, 0x7f030167,
            0x7f030234, 0x7f030236, 0x7f0303a0, 0x7f0303a2,
            0x7f0303d0, 0x7f0303d1, 0x7f0303d2, 0x7f0303d3
        };
        // Twelve app IDs. The run 0x7f030259 to 0x7f03025c sits at indices 6 to 9.
        attrIds1D = new int[]{
            0x7f0300f3, 0x7f030112, 0x7f030167, 0x7f0301a5,
            0x7f030236, 0x7f030257, 0x7f030259, 0x7f03025a,
            0x7f03025b, 0x7f03025c, 0x7f03030a, 0x7f0303a0
        };
        // The tail starts at 0x7f0303cf, one below attrIds1C's, so 0x7f0303d0 moves to index 17
        // and 0x7f0303d3 is not present.
        attrIds1E = new int[]{
            0x0101031f, 0x01010322, 0x01010323, 0x01010324,
            0x01010325, 0x01010326, 0x01010327, 0x01010328,
            0x010103fa, 0x01010440, 0x7f0300f3, 0x7f030167,
            0x7f030234, 0x7f030236, 0x7f0303a0, 0x7f0303a2,
            0x7f0303cf, 0x7f0303d0, 0x7f0303d1, 0x7f0303d2
        };
        // Ten IDs. 0x7f030243 and 0x7f030246 are in attrIds1Y, not here, so 0x7f030244 and
        // 0x7f030245 sit at 5 and 6.
        attrIds1F = new int[]{
            0x7f030167, 0x7f030236, 0x7f030237, 0x7f030238,
            0x7f030242, 0x7f030244, 0x7f030245, 0x7f0303a3,
            0x7f0303a4, 0x7f0303a5
        };
        // Four IDs. 0x7f0301a9 is in attrIds0n, so 0x7f0301aa is at index 3.
        attrIds1G = new int[]{
            0x7f0301a6, 0x7f0301a7, 0x7f0301a8, 0x7f0301aa
        };
        // Skips 0x7f0301d9, which attrIds0g, attrIds0h and attrIds0j include. Every entry after
        // 0x7f0301d8 therefore sits one index earlier than it would if that ID were present.
        attrIds1H = new int[]{
            0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7,
            0x010100f8, 0x010100f9, 0x010100fa, 0x010103b5,
            0x010103b6, 0x7f030048, 0x7f030049, 0x7f03004a,
            0x7f030084, 0x7f0300c5, 0x7f0301ba, 0x7f0301bb,
            0x7f0301bc, 0x7f0301bd, 0x7f0301be, 0x7f0301bf,
            0x7f0301c0, 0x7f0301c1, 0x7f0301c2, 0x7f0301c3,
            0x7f0301c4, 0x7f0301c5, 0x7f0301c6, 0x7f0301c7,
            0x7f0301c8, 0x7f0301c9, 0x7f0301ca, 0x7f0301cb,
            0x7f0301cc, 0x7f0301cd, 0x7f0301ce, 0x7f0301cf,
            0x7f0301d0, 0x7f0301d1, 0x7f0301d2, 0x7f0301d3,
            0x7f0301d4, 0x7f0301d5, 0x7f0301d6, 0x7f0301d7,
            0x7f0301d8, 0x7f0301da, 0x7f0301db, 0x7f0301dc,
            0x7f0301dd, 0x7f0301de, 0x7f0301df, 0x7f0301e0,
            0x7f0301e1, 0x7f0301e2, 0x7f0301e3, 0x7f0301e5,
            0x7f0301e6, 0x7f0301e7, 0x7f0301e8, 0x7f0301e9,
            0x7f0301ea, 0x7f0301eb, 0x7f0301ec, 0x7f030219,
            0x7f03021d, 0x7f030229, 0x7f03022a
        };
        // Nine IDs: five framework IDs at 0 to 4 and four app IDs at 5 to 8. 0x7f03010b is at
        // index 5 here but at 11 in attrIds00.
        attrIds1I = new int[]{
            0x010100af, 0x010100c4, 0x01010126, 0x01010127,
            0x01010128, 0x7f03010b, 0x7f03010d, 0x7f030223,
            0x7f0302f7
        };
        // Four framework IDs. 0x010100b3 at index 0 also opens attrIds01 and attrIds0o.
        attrIds1J = new int[]{
            0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
        };
        // Three consecutive IDs, the same values that attrIds0I skips between 0x7f0301fd and
        // 0x7f03020b.
        attrIds1K = new int[]{
            0x7f0301fe, 0x7f0301ff, 0x7f030200
        };
        // Two consecutive framework IDs at 0 and 1.
        attrIds1L = new int[]{
            0x010102ac, 0x010102ad
        };
        // Three app IDs. Only the last two are consecutive.
        attrIds1M = new int[]{
            0x7f03009f, 0x7f03018f, 0x7f030190
        };
        // A single app ID at index 0.
        attrIds1N = new int[]{
            0x7f030220
        };
        // Twenty-four IDs in four runs and three singles. 0x7f03003a to 0x7f03007c sit at 1 to 7,
        // and 0x7f0303a7 to 0x7f0303ae at 14 to 21. The last entry, 0x7f030419, is one above
        // attrIds2v's last.
        attrIds1O = new int[]{
            0x7f030030, 0x7f030076, 0x7f030077, 0x7f030078,
            0x7f030079, 0x7f03007a, 0x7f03007b, 0x7f03007c,
            0x7f0301ad, 0x7f0301ae, 0x7f0301af, 0x7f0301b0,
            0x7f03020e, 0x7f030213, 0x7f0303a7, 0x7f0303a8,
            0x7f0303a9, 0x7f0303aa, 0x7f0303ab, 0x7f0303ac,
            0x7f0303ad, 0x7f0303ae, 0x7f0303b1, 0x7f030419
        };
        // Sixteen IDs, with the framework run 0x010101b7 to 0x010101ba at 0 to 3. 0x7f03018b and
        // 0x7f03018c are at 11 and 12 here and at 18 and 19 in attrIds1U.
        attrIds1P = new int[]{
            0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba,
            0x7f030044, 0x7f030045, 0x7f0300da, 0x7f030185,
            0x7f030187, 0x7f030188, 0x7f030189, 0x7f03018b,
            0x7f03018c, 0x7f0302a3, 0x7f030322, 0x7f030323
        };
        // These two IDs are also the last two entries of attrIds1P, at indices 14 and 15. Here
        // they are at 0 and 1.
        attrIds1Q = new int[]{
            0x7f030322, 0x7f030323
        };
        // Thirty-two IDs. 0x7f030360 to 0x7f030369 run at 18 to 27. 0x7f03036a to 0x7f03036d are
        // in attrIds0H, so 0x7f03036e follows at 28. 0x7f03030b is at 16 here but 0 in attrIds2D.
        attrIds1R = new int[]{
            0x7f030055, 0x7f030056, 0x7f030090, 0x7f03009a,
            0x7f03009e, 0x7f0300b4, 0x7f0300b5, 0x7f0300bc,
            0x7f0300bd, 0x7f0300bf, 0x7f030122, 0x7f030142,
            0x7f030214, 0x7f030215, 0x7f03023e, 0x7f0302ae,
            0x7f03030b, 0x7f030349, 0x7f030360, 0x7f030361,
            0x7f030362, 0x7f030363, 0x7f030364, 0x7f030365,
            0x7f030366, 0x7f030367, 0x7f030368, 0x7f030369,
            0x7f03036e, 0x7f030373, 0x7f030374, 0x7f030379
        };
        // Two consecutive IDs at 0 and 1.
        attrIds1S = new int[]{
            0x7f03021e, 0x7f03021f
        };
        // Six framework IDs. Five of them recur in attrIds1U, one index higher, because that array
        // opens with 0x01010002. 0x010101e0 at index 5 appears only here, while attrIds1U
        // continues from 0x010101e1.
        attrIds1T = new int[]{
            0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
            0x010101df, 0x010101e0
        };
        // Twenty-three IDs: thirteen framework IDs at 0 to 12, then 0x7f03000d at 13 and further
        // app IDs up to 0x7f030397 at 22.
        attrIds1U = new int[]{
            0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
            0x01010194, 0x010101de, 0x010101df, 0x010101e1,
            0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
            0x0101026f, 0x7f03000d, 0x7f03001f, 0x7f030020,
            0x7f03002d, 0x7f0300c9, 0x7f03018b, 0x7f03018c,
            0x7f030241, 0x7f0302f5, 0x7f030397
        };
        // Nine IDs. The framework run 0x0101012c to 0x01010131 sits at 1 to 6, then two app IDs at
        // 7 and 8.
        attrIds1V = new int[]{
            0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e,
            0x0101012f, 0x01010130, 0x01010131, 0x7f030278,
            0x7f030326
        };
        // Six consecutive IDs, so index i holds 0x7f03022b + i.
        attrIds1W = new int[]{
            0x7f03022b, 0x7f03022c, 0x7f03022d, 0x7f03022e,
            0x7f03022f, 0x7f030230
        };
        // Six app IDs, all of which also appear in attrIds0g at different positions.
        attrIds1X = new int[]{
            0x7f030031, 0x7f030112, 0x7f030233, 0x7f030235,
            0x7f030257, 0x7f0303a0
        };
        // Two app IDs that fill gaps in attrIds1F's run.
        attrIds1Y = new int[]{
            0x7f030243, 0x7f030246
        };
        // Six app IDs at indices 0 to 5, none consecutive.
        attrIds1Z = new int[]{
            0x7f030032, 0x7f0300f2, 0x7f0301b2, 0x7f030231,
            0x7f030234, 0x7f0302fa
        };
        // Two app IDs. 0x7f0301b3 is also in attrIds2c, at index 5 there.
        attrIds1a = new int[]{
            0x7f030100, 0x7f0301b3
        };
        // Three consecutive IDs. The next value, 0x7f03035f, is in attrIds0G and attrIds2S.
        attrIds1b = new int[]{
            0x7f03035c, 0x7f03035d, 0x7f03035e
        };
        // Two consecutive IDs at 0 and 1.
        attrIds1c = new int[]{
            0x7f030221, 0x7f030222
        };
        // Twelve IDs: three framework IDs at 0 to 2, then app IDs from 0x7f030123 at 3 to
        // 0x7f030224 at 11.
        attrIds1d = new int[]{
            0x010100d4, 0x010100dd, 0x0101011f, 0x7f030123,
            0x7f030172, 0x7f030198, 0x7f030199, 0x7f03019b,
            0x7f03019d, 0x7f0301a0, 0x7f0301a3, 0x7f030224
        };
        // A single ID. Its neighbours 0x7f0300fb and 0x7f0300fc are in attrIds0q, and 0x7f0300fe
        // and 0x7f0300ff are in attrIds0K.
        attrIds1e = new int[]{
            0x7f0300fd
        };
        // Two app IDs. 0x7f0300a3 is one below the start of attrIds0k.
        attrIds1f = new int[]{
            0x7f0300a3, 0x7f03034e
        };
        // Twelve IDs, with runs of three at each end: 0x7f03010f to 0x7f030111 at 0 to 2, and
        // 0x7f030398 to 0x7f03039a at 9 to 11.
        attrIds1g = new int[]{
            0x7f03010f, 0x7f030110, 0x7f030111, 0x7f0301f3,
            0x7f030216, 0x7f03021c, 0x7f030239, 0x7f03023f,
            0x7f030247, 0x7f030398, 0x7f030399, 0x7f03039a
        };
        // Two consecutive IDs at 0 and 1.
        attrIds1h = new int[]{
            0x7f03028a, 0x7f03028b
        };
        // Three app IDs. 0x7f0302f7, between the first two, sits at index 8 of attrIds1I.
        attrIds1i = new int[]{
            0x7f0302f6, 0x7f0302f8, 0x7f030386
        };
        // Two app IDs at 0 and 1.
        attrIds1j = new int[]{
            0x7f030039, 0x7f030166
        };
        // Three IDs. Only the first two are consecutive.
        attrIds1k = new int[]{
            0x7f0302bd, 0x7f0302be, 0x7f030309
        };
        // A single app ID at index 0.
        attrIds1l = new int[]{
            0x7f030273
        };
        // All six IDs also appear in attrIds1n, where they sit at 1, 3, 8, 10, 12 and 13 rather
        // than 0 to 5.
        attrIds1m = new int[]{
            0x7f0300d8, 0x7f03013d, 0x7f03029f, 0x7f0302a2,
            0x7f0302fe, 0x7f0302ff
        };
        // Eighteen app IDs with no framework prefix, so index 0 already holds an app ID.
        attrIds1n = new int[]{
            0x7f030040, 0x7f0300d8, 0x7f030103, 0x7f03013d,
            0x7f03017a, 0x7f03017b, 0x7f0301a4, 0x7f030272,
            0x7f03029f, 0x7f0302a0, 0x7f0302a2, 0x7f0302fd,
            0x7f0302fe, 0x7f0302ff, 0x7f030302, 0x7f03032d,
            0x7f0303b2, 0x7f0303b3
        };
        // Two framework IDs and one app ID. 0x01010176 is also at index 1 in attrIds2F.
        attrIds1o = new int[]{
            0x01010176, 0x010102c9, 0x7f030249
        };
        // A single ID, one below the first entry of attrIds0B.
        attrIds1p = new int[]{
            0x7f03031b
        };
        // Seven consecutive IDs, so index i holds 0x7f030283 + i. For example, index 6 holds
        // 0x7f030289.
        attrIds1q = new int[]{
            0x7f030283, 0x7f030284, 0x7f030285, 0x7f030286,
            0x7f030287, 0x7f030288, 0x7f030289
        };
        // Five IDs, including 0x7f0301d9 at index 2, the value that attrIds1H's run leaves out.
        attrIds1r = new int[]{
            0x010100dc, 0x0101031f, 0x7f0301d9, 0x7f030234,
            0x7f0303b6
        };
        // Three app IDs at 0 to 2, none consecutive.
        attrIds1s = new int[]{
            0x7f03028c, 0x7f0302f4, 0x7f03031a
        };
        // Four consecutive IDs, so index i holds 0x7f03028d + i.
        attrIds1t = new int[]{
            0x7f03028d, 0x7f03028e, 0x7f03028f, 0x7f030290
        };
        // Four consecutive IDs, so index i holds 0x7f0302a4 + i.
        attrIds1u = new int[]{
            0x7f0302a4, 0x7f0302a5, 0x7f0302a6, 0x7f0302a7
        };
        // Two IDs. 0x7f03024c and 0x7f03024d, between them, are at indices 2 and 3 of attrIds2f.
        attrIds1v = new int[]{
            0x7f03024b, 0x7f03024e
        };
        // Eleven IDs. 0x7f030138 to 0x7f03013c run at 2 to 6, just below attrIds0v's 0x7f03013e.
        attrIds1w = new int[]{
            0x010100c4, 0x010100f1, 0x7f030138, 0x7f030139,
            0x7f03013a, 0x7f03013b, 0x7f03013c, 0x7f0301b4,
            0x7f0302a1, 0x7f03030d, 0x7f030318
        };
        // Twenty-nine framework IDs and no app IDs, so the last index is 28.
        attrIds1x = new int[]{
            0x01010095, 0x01010097, 0x01010098, 0x01010099,
            0x0101009b, 0x010100ab, 0x010100af, 0x0101011f,
            0x0101013f, 0x0101014f, 0x01010153, 0x01010156,
            0x01010157, 0x0101015a, 0x0101015d, 0x0101015f,
            0x01010161, 0x01010162, 0x01010163, 0x01010164,
            0x01010217, 0x01010218, 0x01010220, 0x01010264,
            0x010103ac, 0x010103b1, 0x010104dd, 0x010104de,
            0x01010567
        };
        // Three consecutive IDs, so index i holds 0x7f030298 + i.
        attrIds1y = new int[]{
            0x7f030298, 0x7f030299, 0x7f03029a
        };
        // A single app ID at index 0.
        attrIds1z = new int[]{
            0x7f0302aa
        };
        // Two app IDs at 0 and 1.
        attrIds20 = new int[]{
            0x7f0300ee, 0x7f03032e
        };
        // A single app ID at index 0.
        attrIds21 = new int[]{
            0x7f030195
        };
        // A single ID, the value missing from attrIds0P between 0x7f03004d and 0x7f03004f.
        attrIds22 = new int[]{
            0x7f03004e
        };
        // Seventeen IDs: four framework IDs at 0 to 3 and thirteen app IDs at 4 to 16. The last,
        // 0x7f0303bb, is one below attrIds2k's first.
        attrIds23 = new int[]{
            0x010100da, 0x0101011f, 0x01010220, 0x01010264,
            0x7f0300a7, 0x7f0300c1, 0x7f030101, 0x7f030170,
            0x7f03018d, 0x7f0301b1, 0x7f030291, 0x7f030292,
            0x7f0302ba, 0x7f0302bb, 0x7f030327, 0x7f03032c,
            0x7f0303bb
        };
        // Five consecutive IDs, so index i holds 0x7f03030e + i.
        attrIds24 = new int[]{
            0x7f03030e, 0x7f03030f, 0x7f030310, 0x7f030311,
            0x7f030312
        };
        // Five consecutive IDs, so index i holds 0x7f0302b5 + i. They continue the run that ends
        // attrIds0s.
        attrIds25 = new int[]{
            0x7f0302b5, 0x7f0302b6, 0x7f0302b7, 0x7f0302b8,
            0x7f0302b9
        };
        // A single ID at index 0.
        attrIds26 = new int[]{
            0x7f0302cd
        };
        // Five IDs. 0x7f0302cf is at index 7 of attrIds28, not here, so 0x7f0302d0 is at 1 and
        // 0x7f0302d3 at 4.
        attrIds27 = new int[]{
            0x7f0302ce, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2,
            0x7f0302d3
        };
        // Sixteen IDs with gaps. 0x7f0302cd belongs to attrIds26, and 0x7f0302ce and 0x7f0302d0 to
        // 0x7f0302d3 belong to attrIds27. That leaves 0x7f0302cf at index 7 and 0x7f0302d4 at 8.
        attrIds28 = new int[]{
            0x7f0302c6, 0x7f0302c7, 0x7f0302c8, 0x7f0302c9,
            0x7f0302ca, 0x7f0302cb, 0x7f0302cc, 0x7f0302cf,
            0x7f0302d4, 0x7f0302d5, 0x7f0302d6, 0x7f0302d7,
            0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db
        };
        // Four consecutive IDs, so index i holds 0x7f0302dc + i. They fall between attrIds28's
        // last entry and attrIds2A's first.
        attrIds29 = new int[]{
            0x7f0302dc, 0x7f0302dd, 0x7f0302de, 0x7f0302df
        };
        // Twenty consecutive IDs, so index i holds 0x7f0302e0 + i. For example, index 19 holds
        // 0x7f0302f3.
        attrIds2A = new int[]{
            0x7f0302e0, 0x7f0302e1, 0x7f0302e2, 0x7f0302e3,
            0x7f0302e4, 0x7f0302e5, 0x7f0302e6, 0x7f0302e7,
            0x7f0302e8, 0x7f0302e9, 0x7f0302ea, 0x7f0302eb,
            0x7f0302ec, 0x7f0302ed, 0x7f0302ee, 0x7f0302ef,
            0x7f0302f0, 0x7f0302f1, 0x7f0302f2, 0x7f0302f3
        };
        // Three app IDs at 0 to 2, none consecutive.
        attrIds2B = new int[]{
            0x7f030071, 0x7f0300be, 0x7f0302ac
        };
        // Two consecutive IDs at 0 and 1.
        attrIds2C = new int[]{
            0x7f030324, 0x7f030325
        };
        // Two consecutive IDs. 0x7f03030b at index 0 is at index 16 in attrIds1R.
        attrIds2D = new int[]{
            0x7f03030b, 0x7f03030c
        };
        // One framework ID and two app IDs. 0x7f030123 is at index 1 here.
        attrIds2E = new int[]{
            0x0101011f, 0x7f030123, 0x7f030217
        };
        // Four framework IDs at 0 to 3 and one app ID at 4.
        attrIds2F = new int[]{
            0x010100b2, 0x01010176, 0x0101017b, 0x01010262,
            0x7f030275
        };
        // Two consecutive IDs at 0 and 1.
        attrIds2G = new int[]{
            0x7f030307, 0x7f030308
        };
        // One framework ID and one app ID. 0x7f0300c6 at index 1 here is at index 0 of attrIds2d.
        attrIds2H = new int[]{
            0x010100d0, 0x7f0300c6
        };
        // Identical to attrIds07 but a separate object, so edits to either one must be repeated by
        // hand to keep them equal.
        attrIds2I = new int[]{
            0x0101011c, 0x01010194, 0x01010195, 0x01010196,
            0x0101030c, 0x0101030d
        };
        // A single ID. It is at index 0 here and in attrIds09, but at 1 in attrIds08.
        attrIds2J = new int[]{
            0x01010199
        };
        // A single app ID at index 0.
        attrIds2K = new int[]{
            0x7f030102
        };
        // Two consecutive IDs at 0 and 1.
        attrIds2L = new int[]{
            0x7f030300, 0x7f030301
        };
        // Holds only the second ID of attrIds1Q, which is read here at index 0 rather than 1.
        attrIds2M = new int[]{
            0x7f030323
        };
        // Fourteen IDs: three framework IDs at 0 to 2 and eleven app IDs. 0x7f03037e to 0x7f030380
        // sit at 8 to 10, and attrIds0E continues that run from 0x7f030381.
        attrIds2N = new int[]{
            0x01010124, 0x01010125, 0x01010142, 0x7f0302fb,
            0x7f030316, 0x7f03032f, 0x7f030330, 0x7f030332,
            0x7f03037e, 0x7f03037f, 0x7f030380, 0x7f03039c,
            0x7f03039d, 0x7f03039e
        };
        // Three framework IDs at 0 to 2. 0x0101014f is also the first entry of attrIds2m,
        // attrIds2n and attrIds2u.
        attrIds2O = new int[]{
            0x01010002, 0x010100f2, 0x0101014f
        };
        // 0x7f030333 to 0x7f030348 run consecutively at indices 0 to 21. 0x7f030349 is not in this
        // array (it is in attrIds1R) and neither is 0x7f03034c (the only entry of attrIds2Q). That
        // puts 0x7f03034a at 22, 0x7f03034b at 23 and 0x7f03034d at 24.
        attrIds2P = new int[]{
            0x7f030333, 0x7f030334, 0x7f030335, 0x7f030336,
            0x7f030337, 0x7f030338, 0x7f030339, 0x7f03033a,
            0x7f03033b, 0x7f03033c, 0x7f03033d, 0x7f03033e,
            0x7f03033f, 0x7f030340, 0x7f030341, 0x7f030342,
            0x7f030343, 0x7f030344, 0x7f030345, 0x7f030346,
            0x7f030347, 0x7f030348, 0x7f03034a, 0x7f03034b,
            0x7f03034d
        };
        // A single ID, the value that attrIds2P leaves out between 0x7f03034b and 0x7f03034d.
        attrIds2Q = new int[]{
            0x7f03034c
        };
        // Two app IDs at 0 and 1.
        attrIds2R = new int[]{
            0x7f030024, 0x7f03021b
        };
        // Sixteen IDs: twelve framework IDs at 0 to 11, then four app IDs at 12 to 15.
        attrIds2S = new int[]{
            0x01010095, 0x01010096, 0x01010097, 0x01010098,
            0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
            0x01010163, 0x01010164, 0x010103ac, 0x01010585,
            0x7f030157, 0x7f03015f, 0x7f03035f, 0x7f03037a
        };
        // Twenty-eight IDs. Two framework IDs take 0 and 1, then the run 0x7f030057 to 0x7f03005f
        // at 2 to 10, and 0x7f030252 to 0x7f030256 last at 23 to 27.
        attrIds2T = new int[]{
            0x0101009a, 0x01010150, 0x7f030057, 0x7f030058,
            0x7f030059, 0x7f03005a, 0x7f03005b, 0x7f03005c,
            0x7f03005d, 0x7f03005e, 0x7f03005f, 0x7f0300db,
            0x7f0300dc, 0x7f0300dd, 0x7f0300de, 0x7f030127,
            0x7f030128, 0x7f030174, 0x7f030175, 0x7f030176,
            0x7f03017c, 0x7f03017d, 0x7f03017e, 0x7f030252,
            0x7f030253, 0x7f030254, 0x7f030255, 0x7f030256
        };
        // Thirteen framework IDs and no app IDs. The first, 0x01010034, also opens several other
        // arrays.
        attrIds2U = new int[]{
            0x01010034, 0x01010095, 0x01010097, 0x01010098,
            0x010100ab, 0x01010153, 0x0101015d, 0x01010161,
            0x01010162, 0x01010163, 0x01010164, 0x010104dd,
            0x010104de
        };
        // A single framework ID at index 0.
        attrIds2V = new int[]{
            0x01010034
        };
        // A single framework ID at index 0.
        attrIds2W = new int[]{
            0x01010084
        };
        // One framework ID at 0 and two consecutive app IDs at 1 and 2.
        attrIds2X = new int[]{
            0x01010034, 0x7f030125, 0x7f030126
        };
        // Together with attrIds2Z, this array splits 0x7f03034f to 0x7f03035b, with each value in
        // exactly one of the two. This one takes seven of the thirteen, so 0x7f030355 is at index
        // 4.
        attrIds2Y = new int[]{
            0x7f03034f, 0x7f030351, 0x7f030352, 0x7f030353,
            0x7f030355, 0x7f030356, 0x7f030357
        };
        // The other six values of that range. 0x7f030358 to 0x7f03035b run consecutively at
        // indices 2 to 5.
        attrIds2Z = new int[]{
            0x7f030350, 0x7f030354, 0x7f030358, 0x7f030359,
            0x7f03035a, 0x7f03035b
        };
        // Thirty IDs. The run 0x7f0300ca to 0x7f0300cf sits at 5 to 10 here but at 3 to 8 in
        // attrIds00. 0x7f030388 to 0x7f03038f fill 22 to 29.
        attrIds2a = new int[]{
            0x010100af, 0x01010140, 0x7f03006e, 0x7f0300af,
            0x7f0300b0, 0x7f0300ca, 0x7f0300cb, 0x7f0300cc,
            0x7f0300cd, 0x7f0300ce, 0x7f0300cf, 0x7f030210,
            0x7f030211, 0x7f030218, 0x7f030224, 0x7f03023b,
            0x7f03023c, 0x7f030275, 0x7f030328, 0x7f030329,
            0x7f03032a, 0x7f030386, 0x7f030388, 0x7f030389,
            0x7f03038a, 0x7f03038b, 0x7f03038c, 0x7f03038d,
            0x7f03038e, 0x7f03038f
        };
        // Eleven framework IDs equal to attrIds1B's entries 1 to 11, so index i here holds
        // attrIds1B's index i + 1.
        attrIds2b = new int[]{
            0x01010320, 0x01010321, 0x01010322, 0x01010323,
            0x01010324, 0x01010325, 0x01010326, 0x01010327,
            0x01010328, 0x010103fa, 0x01010440
        };
        // Eleven IDs: one framework ID at 0, then ten app IDs.
        attrIds2c = new int[]{
            0x010100d0, 0x7f03003f, 0x7f0300c3, 0x7f0300c4,
            0x7f03011f, 0x7f0301b3, 0x7f030232, 0x7f030257,
            0x7f030319, 0x7f03039f, 0x7f0303a1
        };
        // Five IDs. 0x7f0300c6 is at 0, and the run 0x7f03029b to 0x7f03029e is at 1 to 4.
        attrIds2d = new int[]{
            0x7f0300c6, 0x7f03029b, 0x7f03029c, 0x7f03029d,
            0x7f03029e
        };
        // Seven consecutive IDs, so index i holds 0x7f0303c2 + i. It starts one above attrIds2l's
        // only entry.
        attrIds2e = new int[]{
            0x7f0303c2, 0x7f0303c3, 0x7f0303c4, 0x7f0303c5,
            0x7f0303c6, 0x7f0303c7, 0x7f0303c8
        };
        // Two framework IDs, then three app IDs. The first two app IDs are consecutive at 2 and 3.
        attrIds2f = new int[]{
            0x01010000, 0x010100da, 0x7f03024c, 0x7f03024d,
            0x7f03037c
        };
        // One framework ID, then 0x7f030044 and 0x7f030045 at 1 and 2. That pair is also at 1 and
        // 2 in attrIds0w, but at 4 and 5 in attrIds1P.
        attrIds2g = new int[]{
            0x010100d4, 0x7f030044, 0x7f030045
        };
        // Three framework IDs. The last two are consecutive at 1 and 2.
        attrIds2h = new int[]{
            0x010100d0, 0x010100f2, 0x010100f3
        };
        // Nine IDs in two runs: 0x7f030225 to 0x7f030228 at 0 to 3, and 0x7f03027b to 0x7f03027f
        // at 4 to 8.
        attrIds2i = new int[]{
            0x7f030225, 0x7f030226, 0x7f030227, 0x7f030228,
            0x7f03027b, 0x7f03027c, 0x7f03027d, 0x7f03027e,
            0x7f03027f
        };
        // Four consecutive IDs, so index i holds 0x7f0303b7 + i.
        attrIds2j = new int[]{
            0x7f0303b7, 0x7f0303b8, 0x7f0303b9, 0x7f0303ba
        };
        // Five consecutive IDs, so index i holds 0x7f0303bc + i. For example, index 4 holds
        // 0x7f0303c0.
        attrIds2k = new int[]{
            0x7f0303bc, 0x7f0303bd, 0x7f0303be, 0x7f0303bf,
            0x7f0303c0
        };
        // A single ID, between attrIds2k's last entry and attrIds2e's first.
        attrIds2l = new int[]{
            0x7f0303c1
        };
        // Same four IDs as attrIds2n and attrIds2u, each held in its own array object.
        attrIds2m = new int[]{
            0x0101014f, 0x01010150, 0x01010265, 0x01010273
        };
        attrIds2n = new int[]{
            0x0101014f, 0x01010150, 0x01010265, 0x01010273
        };
        // Two consecutive IDs at 0 and 1.
        attrIds2o = new int[]{
            0x7f0303cb, 0x7f0303cc
        };
        // Shares index 0 with attrIds2q and differs only in the app ID at index 1.
        attrIds2p = new int[]{
            0x01010273, 0x7f0303d4
        };
        attrIds2q = new int[]{
            0x01010273, 0x7f0303df
        };
        // Two app IDs at 0 and 1.
        attrIds2r = new int[]{
            0x7f03018e, 0x7f0303cd
        };
        // A single app ID at index 0.
        attrIds2s = new int[]{
            0x7f030294
        };
        // Two consecutive IDs, one below attrIds2o's first entry.
        attrIds2t = new int[]{
            0x7f0303c9, 0x7f0303ca
        };
        attrIds2u = new int[]{
            0x0101014f, 0x01010150, 0x01010265, 0x01010273
        };
        // Fifty-seven consecutive IDs from 0x7f0303e0 to 0x7f030418, so index i holds 0x7f0303e0 +
        // i. For example, index 32 holds 0x7f030400 and index 56 holds the last entry.
        attrIds2v = new int[]{
            0x7f0303e0, 0x7f0303e1, 0x7f0303e2, 0x7f0303e3,
            0x7f0303e4, 0x7f0303e5, 0x7f0303e6, 0x7f0303e7,
            0x7f0303e8, 0x7f0303e9, 0x7f0303ea, 0x7f0303eb,
            0x7f0303ec, 0x7f0303ed, 0x7f0303ee, 0x7f0303ef,
            0x7f0303f0, 0x7f0303f1, 0x7f0303f2, 0x7f0303f3,
            0x7f0303f4, 0x7f0303f5, 0x7f0303f6, 0x7f0303f7,
            0x7f0303f8, 0x7f0303f9, 0x7f0303fa, 0x7f0303fb,
            0x7f0303fc, 0x7f0303fd, 0x7f0303fe, 0x7f0303ff,
            0x7f030400, 0x7f030401, 0x7f030402, 0x7f030403,
            0x7f030404, 0x7f030405, 0x7f030406, 0x7f030407,
            0x7f030408, 0x7f030409, 0x7f03040a, 0x7f03040b,
            0x7f03040c, 0x7f03040d, 0x7f03040e, 0x7f03040f,
            0x7f030410, 0x7f030411, 0x7f030412, 0x7f030413,
            0x7f030414, 0x7f030415, 0x7f030416, 0x7f030417,
            0x7f030418
        };
    }
}
