/*
 * Holds fixed tables of attribute resource IDs: each public int array is followed by int constants
 * that name positions within it, so a caller reads entry N of a resolved array through the
 * matching IndexN constant. Everything is static and initialised when the class loads, so there is
 * no shared mutable logic and no required call order. Each literal array lists its IDs in strictly
 * ascending order, and each IndexN constant equals N.
 */
package app.resources;

import com.alvodex.R;

/**
 * Styleable attribute arrays, each followed by the indices of its entries.
 */
public final class ResourceIds {
    /**
     * The arrays are final only as references, so their elements stay writable. Every reader
     * shares the single instance created at class load, and a value written into any entry is what
     * all later lookups through that array see.
     */
    public static final int[] styleable1 = new int[]{2130969201, 2130969202};
    /**
     * The index constants are compile-time constants, so javac copies their values into calling
     * classes. Renumbering one here reaches a caller only after that caller is recompiled, whereas
     * a change to an array's contents is picked up at run time.
     */
    public static final int styleable1Index0 = 0;
    public static final int styleable1Index1 = 1;

    /**
     * The array has 13 entries, at positions 0 to 12. Index11 reads 2130969475, and position 12
     * holds 2130969478. The same pair of IDs sits at positions 36 and 37 of styleable3, 17 and 18
     * of styleable10, 0 and 1 of styleable15, and 52 and 53 of styleable23. One attribute
     * therefore has a different position in each array, so an index constant is only meaningful
     * with the array it was declared for.
     */
    public static final int[] styleable2 = new int[]{16843840, 2130968643, 2130968654, 2130968655, 2130968656,
            2130968657, 2130968658, 2130968660, 2130968661, 2130968662, 2130969072, 2130969475, 2130969478};
    public static final int styleable2Index0 = 0;
    public static final int styleable2Index1 = 1;
    public static final int styleable2Index2 = 2;
    public static final int styleable2Index3 = 3;
    public static final int styleable2Index4 = 4;
    public static final int styleable2Index5 = 5;
    public static final int styleable2Index6 = 6;
    public static final int styleable2Index7 = 7;
    public static final int styleable2Index8 = 8;
    public static final int styleable2Index9 = 9;
    public static final int styleable2Index10 = 10;
    public static final int styleable2Index11 = 11;

    /**
     * The array has 41 entries, at positions 0 to 40: six IDs in the 168xxxxx range first, then
     * the 2130968xxx and 2130969xxx IDs in ascending order. For example, Index36 reads 2130969475,
     * Index38 reads 2130969482, and Index40 reads the last entry, 2130969643, while position 37
     * holds 2130969478.
     */
    public static final int[] styleable3 = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968721, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728, 2130968730,
            2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968741, 2130968742,
            2130968743, 2130968745, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753,
            2130968754, 2130968968, 2130969082, 2130969094, 2130969098, 2130969422, 2130969475, 2130969478,
            2130969482, 2130969639, 2130969643};
    public static final int styleable3Index0 = 0;
    public static final int styleable3Index1 = 1;
    public static final int styleable3Index2 = 2;
    public static final int styleable3Index3 = 3;
    public static final int styleable3Index4 = 4;
    public static final int styleable3Index5 = 5;
    public static final int styleable3Index6 = 6;
    public static final int styleable3Index7 = 7;
    public static final int styleable3Index8 = 8;
    public static final int styleable3Index9 = 9;
    public static final int styleable3Index10 = 10;
    public static final int styleable3Index11 = 11;
    public static final int styleable3Index12 = 12;
    public static final int styleable3Index13 = 13;
    public static final int styleable3Index14 = 14;
    public static final int styleable3Index15 = 15;
    public static final int styleable3Index16 = 16;
    public static final int styleable3Index17 = 17;
    public static final int styleable3Index18 = 18;
    public static final int styleable3Index19 = 19;
    public static final int styleable3Index20 = 20;
    public static final int styleable3Index21 = 21;
    public static final int styleable3Index22 = 22;
    public static final int styleable3Index23 = 23;
    public static final int styleable3Index24 = 24;
    public static final int styleable3Index25 = 25;
    public static final int styleable3Index26 = 26;
    public static final int styleable3Index27 = 27;
    public static final int styleable3Index28 = 28;
    public static final int styleable3Index29 = 29;
    public static final int styleable3Index30 = 30;
    public static final int styleable3Index31 = 31;
    public static final int styleable3Index32 = 32;
    public static final int styleable3Index33 = 33;
    public static final int styleable3Index34 = 34;
    public static final int styleable3Index35 = 35;
    public static final int styleable3Index36 = 36;
    public static final int styleable3Index38 = 38;
    public static final int styleable3Index39 = 39;
    public static final int styleable3Index40 = 40;

    /**
     * Seven entries, and Index0 through Index6 name every position, from 2130968720 up to
     * 2130969489.
     */
    public static final int[] styleable4 = new int[]{2130968720, 2130968737, 2130968738, 2130968739, 2130969474,
            2130969488, 2130969489};
    public static final int styleable4Index0 = 0;
    public static final int styleable4Index1 = 1;
    public static final int styleable4Index2 = 2;
    public static final int styleable4Index3 = 3;
    public static final int styleable4Index4 = 4;
    public static final int styleable4Index5 = 5;
    public static final int styleable4Index6 = 6;

    /**
     * styleable6 holds only styleable5's first ID. styleable5Index0 and styleable6Index0 therefore
     * both reach 2130968652, but through arrays of length 2 and 1, so a result resolved against
     * styleable6 has no position 1.
     */
    public static final int[] styleable5 = new int[]{2130968652, 2130968653};
    public static final int styleable5Index0 = 0;
    public static final int styleable5Index1 = 1;

    public static final int[] styleable6 = new int[]{2130968652};
    public static final int styleable6Index0 = 0;

    public static final int[] styleable7 = new int[]{2130969125, 2130969207};
    public static final int styleable7Index0 = 0;
    public static final int styleable7Index1 = 1;

    /**
     * Three entries: two IDs below 2130968xxx at positions 0 and 1, then 2130969069 at position 2,
     * which is keeping the ascending order.
     */
    public static final int[] styleable8 = new int[]{16843017, 16843264, 2130969069};
    public static final int styleable8Index0 = 0;
    public static final int styleable8Index1 = 1;
    public static final int styleable8Index2 = 2;

    public static final int[] styleable9 = new int[]{16843296};
    public static final int styleable9Index0 = 0;

    /**
     * The array has 21 entries, at positions 0 to 20. Index16 reads 2130969422, Index19 reads
     * 2130969560 and Index20 reads the last entry, 2130969561. Positions 17 and 18 hold the
     * 2130969475 and 2130969478 pair that also appears in several other arrays here.
     */
    public static final int[] styleable10 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968643, 2130968644, 2130968811, 2130968957, 2130969093, 2130969095, 2130969096, 2130969097,
            2130969099, 2130969100, 2130969422, 2130969475, 2130969478, 2130969560, 2130969561};
    public static final int styleable10Index0 = 0;
    public static final int styleable10Index1 = 1;
    public static final int styleable10Index2 = 2;
    public static final int styleable10Index3 = 3;
    public static final int styleable10Index4 = 4;
    public static final int styleable10Index5 = 5;
    public static final int styleable10Index6 = 6;
    public static final int styleable10Index7 = 7;
    public static final int styleable10Index8 = 8;
    public static final int styleable10Index9 = 9;
    public static final int styleable10Index10 = 10;
    public static final int styleable10Index11 = 11;
    public static final int styleable10Index12 = 12;
    public static final int styleable10Index13 = 13;
    public static final int styleable10Index14 = 14;
    public static final int styleable10Index15 = 15;
    public static final int styleable10Index16 = 16;
    public static final int styleable10Index19 = 19;
    public static final int styleable10Index20 = 20;

    /**
     * Nine entries. The first constant, Index1, reads 2130968852, because position 0 holds
     * 16843277. Index8 reads the last entry, 2130969755.
     */
    public static final int[] styleable11 = new int[]{16843277, 2130968852, 2130968853, 2130968854, 2130968855,
            2130969382, 2130969753, 2130969754, 2130969755};
    public static final int styleable11Index1 = 1;
    public static final int styleable11Index2 = 2;
    public static final int styleable11Index3 = 3;
    public static final int styleable11Index4 = 4;
    public static final int styleable11Index5 = 5;
    public static final int styleable11Index6 = 6;
    public static final int styleable11Index7 = 7;
    public static final int styleable11Index8 = 8;

    /**
     * The first four IDs here, 16843191 to 16843194, sit at positions 1 to 4 of styleable10. For
     * those four attributes, styleable12IndexN matches styleable10Index(N+1): for instance,
     * 16843191 is at 0 here and at 1 there.
     */
    public static final int[] styleable12 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969109,
            2130969118, 2130969119, 2130969126, 2130969127, 2130969131};
    public static final int styleable12Index0 = 0;
    public static final int styleable12Index1 = 1;
    public static final int styleable12Index2 = 2;
    public static final int styleable12Index3 = 3;
    public static final int styleable12Index4 = 4;
    public static final int styleable12Index5 = 5;
    public static final int styleable12Index6 = 6;
    public static final int styleable12Index7 = 7;
    public static final int styleable12Index8 = 8;
    public static final int styleable12Index9 = 9;

    /**
     * This array has the same two IDs as styleable14 but is a separate object. An identity check
     * with == tells the two apart, while an element-wise comparison such as Arrays.equals treats
     * them as equal.
     */
    public static final int[] styleable13 = new int[]{2130968699, 2130969730};
    public static final int styleable13Index0 = 0;
    public static final int styleable13Index1 = 1;

    public static final int[] styleable14 = new int[]{2130968699, 2130969730};
    public static final int styleable14Index0 = 0;
    public static final int styleable14Index1 = 1;

    public static final int[] styleable15 = new int[]{2130969475, 2130969478};
    public static final int styleable15Index0 = 0;
    public static final int styleable15Index1 = 1;

    /**
     * This array is styleable17 without its leading 16842804, so the shared IDs sit one position
     * lower here. 16844159 is at 0 in this array but at 1 in styleable17, which is why
     * styleable16Index0 and styleable17Index0 name different attributes.
     */
    public static final int[] styleable16 = new int[]{16844159, 2130969206};
    public static final int styleable16Index0 = 0;
    public static final int styleable16Index1 = 1;

    public static final int[] styleable17 = new int[]{16842804, 16844159, 2130969206};
    public static final int styleable17Index0 = 0;
    public static final int styleable17Index1 = 1;
    public static final int styleable17Index2 = 2;

    /**
     * A single-entry array whose only position, 0, reads 2130968659.
     */
    public static final int[] styleable18 = new int[]{2130968659};
    public static final int styleable18Index0 = 0;

    /**
     * Ten entries. 2130968806 to 2130968810 fill positions 0 to 4, and 2130968812 to 2130968816
     * fill positions 5 to 9. Index5 therefore reads 2130968812, because 2130968811 is not in this
     * array.
     */
    public static final int[] styleable19 = new int[]{2130968806, 2130968807, 2130968808, 2130968809, 2130968810,
            2130968812, 2130968813, 2130968814, 2130968815, 2130968816};
    public static final int styleable19Index0 = 0;
    public static final int styleable19Index1 = 1;
    public static final int styleable19Index2 = 2;
    public static final int styleable19Index3 = 3;
    public static final int styleable19Index4 = 4;
    public static final int styleable19Index5 = 5;
    public static final int styleable19Index6 = 6;
    public static final int styleable19Index7 = 7;
    public static final int styleable19Index8 = 8;
    public static final int styleable19Index9 = 9;

    /**
     * Eight entries, with Index0 through Index7 covering every position. The lone 168xxxxx ID,
     * 16843039, comes first because it is the smallest.
     */
    public static final int[] styleable20 = new int[]{16843039, 2130968608, 2130968620, 2130968640, 2130968643,
            2130968644, 2130968957, 2130969277};
    public static final int styleable20Index0 = 0;
    public static final int styleable20Index1 = 1;
    public static final int styleable20Index2 = 2;
    public static final int styleable20Index3 = 3;
    public static final int styleable20Index4 = 4;
    public static final int styleable20Index5 = 5;
    public static final int styleable20Index6 = 6;
    public static final int styleable20Index7 = 7;

    /**
     * The array has 22 entries, at positions 0 to 21. Positions 0 to 16 hold 168xxxxx IDs and
     * positions 17 to 21 hold 2130969xxx IDs. For example, Index12 reads 16843692, Index17 reads
     * 2130969059 and Index19 reads 2130969614.
     */
    public static final int[] styleable21 = new int[]{16842901, 16842902, 16842903, 16842904, 16842905, 16842906,
            16842907, 16843105, 16843106, 16843107, 16843108, 16843660, 16843692, 16843869, 16843958, 16843959,
            16844165, 2130969059, 2130969067, 2130969614, 2130969642, 2130969728};
    public static final int styleable21Index0 = 0;
    public static final int styleable21Index1 = 1;
    public static final int styleable21Index2 = 2;
    public static final int styleable21Index3 = 3;
    public static final int styleable21Index5 = 5;
    public static final int styleable21Index6 = 6;
    public static final int styleable21Index7 = 7;
    public static final int styleable21Index8 = 8;
    public static final int styleable21Index9 = 9;
    public static final int styleable21Index10 = 10;
    public static final int styleable21Index12 = 12;
    public static final int styleable21Index17 = 17;
    public static final int styleable21Index19 = 19;

    /**
     * A single-entry array whose only position, 0, reads 2130969640.
     */
    public static final int[] styleable22 = new int[]{2130969640};
    public static final int styleable22Index0 = 0;

    /**
     * The array has 62 entries, at positions 0 to 61. Three 168xxxxx IDs come first, followed by
     * runs of consecutive 2130968xxx and 2130969xxx IDs. For example, Index51 reads 2130969368,
     * Index54 reads 2130969546, and Index61 reads the last entry, 2130969570.
     */
    public static final int[] styleable23 = new int[]{16842766, 16842906, 16843088, 2130968669, 2130968670,
            2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678,
            2130968679, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968960,
            2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968969, 2130968970, 2130968971,
            2130968972, 2130968973, 2130968974, 2130968975, 2130969078, 2130969079, 2130969080, 2130969081,
            2130969085, 2130969086, 2130969087, 2130969088, 2130969345, 2130969346, 2130969347, 2130969348,
            2130969349, 2130969358, 2130969359, 2130969360, 2130969366, 2130969367, 2130969368, 2130969475,
            2130969478, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969568, 2130969569,
            2130969570};
    public static final int styleable23Index0 = 0;
    public static final int styleable23Index1 = 1;
    public static final int styleable23Index2 = 2;
    public static final int styleable23Index3 = 3;
    public static final int styleable23Index4 = 4;
    public static final int styleable23Index5 = 5;
    public static final int styleable23Index6 = 6;
    public static final int styleable23Index7 = 7;
    public static final int styleable23Index8 = 8;
    public static final int styleable23Index9 = 9;
    public static final int styleable23Index10 = 10;
    public static final int styleable23Index11 = 11;
    public static final int styleable23Index12 = 12;
    public static final int styleable23Index13 = 13;
    public static final int styleable23Index14 = 14;
    public static final int styleable23Index15 = 15;
    public static final int styleable23Index16 = 16;
    public static final int styleable23Index17 = 17;
    public static final int styleable23Index18 = 18;
    public static final int styleable23Index19 = 19;
    public static final int styleable23Index20 = 20;
    public static final int styleable23Index21 = 21;
    public static final int styleable23Index22 = 22;
    public static final int styleable23Index23 = 23;
    public static final int styleable23Index24 = 24;
    public static final int styleable23Index25 = 25;
    public static final int styleable23Index26 = 26;
    public static final int styleable23Index27 = 27;
    public static final int styleable23Index28 = 28;
    public static final int styleable23Index29 = 29;
    public static final int styleable23Index30 = 30;
    public static final int styleable23Index31 = 31;
    public static final int styleable23Index32 = 32;
    public static final int styleable23Index33 = 33;
    public static final int styleable23Index34 = 34;
    public static final int styleable23Index35 = 35;
    public static final int styleable23Index36 = 36;
    public static final int styleable23Index37 = 37;
    public static final int styleable23Index38 = 38;
    public static final int styleable23Index39 = 39;
    public static final int styleable23Index40 = 40;
    public static final int styleable23Index41 = 41;
    public static final int styleable23Index42 = 42;
    public static final int styleable23Index43 = 43;
    public static final int styleable23Index44 = 44;
    public static final int styleable23Index45 = 45;
    public static final int styleable23Index46 = 46;
    public static final int styleable23Index47 = 47;
    public static final int styleable23Index48 = 48;
    public static final int styleable23Index49 = 49;
    public static final int styleable23Index50 = 50;
    public static final int styleable23Index51 = 51;
    public static final int styleable23Index54 = 54;
    public static final int styleable23Index55 = 55;
    public static final int styleable23Index56 = 56;
    public static final int styleable23Index57 = 57;
    public static final int styleable23Index58 = 58;
    public static final int styleable23Index59 = 59;
    public static final int styleable23Index60 = 60;
    public static final int styleable23Index61 = 61;

    /**
     * Three entries. 16842804 at position 0 is also position 0 of styleable3 and styleable17, so
     * Index0 happens to match across those three arrays, unlike most shared IDs here.
     */
    public static final int[] styleable24 = new int[]{16842804, 2130968966, 2130968967};
    public static final int styleable24Index0 = 0;
    public static final int styleable24Index1 = 1;
    public static final int styleable24Index2 = 2;

    /**
     * FlowLayout's spacings, declared in the app's attrs.xml. aapt numbers them in that order, so
     * itemSpacing stays below lineSpacing.
     */
    public static final int[] flowLayoutAttrs = new int[]{R.attr.itemSpacing, R.attr.lineSpacing};
    /**
     * These positions follow the order written in the initializer, not the numeric IDs. Position 0
     * reads whatever R.attr.itemSpacing resolves to. If the two R entries changed places in the
     * array, these two constants would have to change places as well to keep reading the same
     * attributes.
     */
    public static final int flowLayoutItemSpacing = 0;
    public static final int flowLayoutLineSpacing = 1;
}
