/*
 * Only data: int constants and int arrays with no methods, so nothing here runs beyond class
 * initialisation. The scalar constants are small values from 0 to 44, and the arrays hold much
 * larger id values. No shown code links a constant to an array, so the reader decides which array
 * a constant goes with. The scalars are static final ints with constant initialisers, so Java
 * inlines them into every class that reads them, and changing one here means recompiling those
 * classes. Each array is built once when the class loads and is shared by all readers.
 */
package app.res.ids;

public final class AttrIds {
    /**
     * Eight entries in ascending order, as in every array in this class. A lookup that depends on
     * sorted order, such as a binary search, needs any added value placed in order, and inserting
     * one shifts the position of every later entry.
     */
    public static final int[] androidStyleableAttrs = new int[] {
    16843122,
    16843124,
    16843126,
    16843362,
    16843363,
    16843395,
    16843436,
    16843437};
    /**
     * Values are not unique. attrX, attrXH1, attrXP0 and attrXR are all 16, and attrXG, attrXJ,
     * attrLb, attrLk, attrLh0, attrLp1, attrLr1 and attrLz0 are all 0. So a value cannot be turned
     * back into one name, and two equal ones cannot be case labels in the same switch.
     */
    public static final int attrX = 16;
    public static final int attrX0 = 1;
    /**
     * The suffix-1 values do not step evenly: attrX1 is 8 but attrXB1 is 10, and attrLf1 is 34 but
     * attrLg1 is 37. A constant therefore cannot be computed from its neighbour by adding one.
     */
    public static final int attrX1 = 8;
    public static final int attrXB = 17;
    public static final int attrXB0 = 2;
    public static final int attrXB1 = 10;
    public static final int attrXC = 18;
    public static final int attrXC0 = 3;
    public static final int attrXC1 = 11;
    public static final int attrXD = 19;
    public static final int attrXD0 = 4;
    public static final int attrXD1 = 12;
    public static final int attrXE = 20;
    public static final int attrXE0 = 5;
    public static final int attrXE1 = 13;
    public static final int attrXF0 = 6;
    public static final int attrXF1 = 14;
    public static final int attrXG = 0;
    public static final int attrXG0 = 7;
    public static final int attrXG1 = 15;
    public static final int attrXH = 1;
    public static final int attrXH0 = 8;
    public static final int attrXH1 = 16;
    public static final int attrXI0 = 9;
    public static final int attrXI1 = 17;
    public static final int attrXJ = 0;
    public static final int attrXJ0 = 10;
    public static final int attrXJ1 = 18;
    public static final int attrXK = 2;
    public static final int attrXK0 = 11;
    public static final int attrXK1 = 19;
    /**
     * The base-named values jump here: attrXK is 2 but attrXL is 10, and from there they rise by
     * one to attrXZ = 24.
     */
    public static final int attrXL = 10;
    public static final int attrXL0 = 12;
    public static final int attrXL1 = 20;
    public static final int attrXM = 11;
    public static final int attrXM0 = 13;
    public static final int attrXM1 = 21;
    public static final int attrXN = 12;
    public static final int attrXN0 = 14;
    public static final int attrXN1 = 22;
    public static final int attrXO = 13;
    public static final int attrXO0 = 15;
    public static final int attrXO1 = 23;
    public static final int attrXP = 14;
    public static final int attrXP0 = 16;
    public static final int attrXP1 = 24;
    public static final int attrXQ = 15;
    public static final int attrXQ0 = 17;
    public static final int attrXQ1 = 25;
    public static final int attrXR = 16;
    public static final int attrXR0 = 18;
    public static final int attrXR1 = 26;
    public static final int attrXS = 17;
    public static final int attrXS0 = 19;
    public static final int attrXS1 = 27;
    public static final int attrXT = 18;
    public static final int attrXT0 = 20;
    public static final int attrXU = 19;
    public static final int attrXU0 = 21;
    public static final int attrXV = 20;
    public static final int attrXV0 = 22;
    public static final int attrXW = 21;
    /**
     * attrXV0 is 22 and attrXW0 is 24, and no suffix-0 name here has 23; the next two are 26 and
     * 27.
     */
    public static final int attrXW0 = 24;
    public static final int attrXX = 22;
    public static final int attrXX0 = 26;
    public static final int attrXY = 23;
    public static final int attrXY0 = 27;
    public static final int attrXZ = 24;
    public static final int attrXZ0 = 28;
    /**
     * attrLa0 is 25, below attrXZ0 = 28 just before it, so these values are not ordered by their
     * place in the file.
     */
    public static final int attrLa0 = 25;
    public static final int attrLa1 = 29;
    /**
     * attrLb to attrLi run from 0 to 7, and attrLk to attrLz start again at 0 and reach 15.
     */
    public static final int attrLb = 0;
    public static final int attrLb0 = 26;
    public static final int attrLb1 = 30;
    public static final int attrLc = 1;
    public static final int attrLc0 = 27;
    public static final int attrLc1 = 31;
    public static final int attrLd = 2;
    public static final int attrLd0 = 28;
    public static final int attrLd1 = 32;
    public static final int attrLe = 3;
    public static final int attrLe0 = 30;
    public static final int attrLe1 = 33;
    public static final int attrLf = 4;
    public static final int attrLf0 = 31;
    public static final int attrLf1 = 34;
    public static final int attrLg = 5;
    public static final int attrLg1 = 37;
    public static final int attrLh = 6;
    /**
     * attrLh0 restarts the suffix-0 run at 0 and rises by one to attrLw0 = 15. Then attrLx0 is 21
     * and attrLz0 drops back to 0.
     */
    public static final int attrLh0 = 0;
    public static final int attrLh1 = 38;
    public static final int attrLi = 7;
    public static final int attrLi0 = 1;
    public static final int attrLi1 = 39;
    public static final int attrLj0 = 2;
    public static final int attrLj1 = 40;
    public static final int attrLk = 0;
    public static final int attrLk0 = 3;
    public static final int attrLk1 = 41;
    public static final int attrLl = 1;
    public static final int attrLl0 = 4;
    public static final int attrLl1 = 42;
    public static final int attrLm = 2;
    public static final int attrLm0 = 5;
    public static final int attrLm1 = 43;
    public static final int attrLn = 3;
    public static final int attrLn0 = 6;
    public static final int attrLn1 = 44;
    public static final int attrLo = 4;
    public static final int attrLo0 = 7;
    public static final int attrLp = 5;
    public static final int attrLp0 = 8;
    /**
     * attrLp1 and attrLr1 are both 0, right after attrLn1 reached 44, the largest scalar in this
     * class. From attrLt1 the run climbs again to attrLz1 = 7.
     */
    public static final int attrLp1 = 0;
    public static final int attrLq = 6;
    public static final int attrLq0 = 9;
    public static final int attrLr = 7;
    public static final int attrLr0 = 10;
    public static final int attrLr1 = 0;
    public static final int attrLs = 8;
    public static final int attrLs0 = 11;
    public static final int attrLt = 9;
    public static final int attrLt0 = 12;
    public static final int attrLt1 = 1;
    public static final int attrLu = 10;
    public static final int attrLu0 = 13;
    public static final int attrLu1 = 2;
    public static final int attrLv = 11;
    public static final int attrLv0 = 14;
    public static final int attrLv1 = 3;
    public static final int attrLw = 12;
    public static final int attrLw0 = 15;
    public static final int attrLw1 = 4;
    public static final int attrLx = 13;
    public static final int attrLx0 = 21;
    public static final int attrLx1 = 5;
    public static final int attrLy = 14;
    public static final int attrLy1 = 6;
    public static final int attrLz = 15;
    public static final int attrLz0 = 0;
    public static final int attrLz1 = 7;
    /**
     * Twelve ascending entries. Its first two values, 2130969401 and 2130969412, fall in the gaps
     * between themeAttrsJ's runs, so no value appears in both arrays.
     */
    public static final int[] themeAttrsF = new int[] {
    2130969401,
    2130969412,
    2130969425,
    2130969426,
    2130969427,
    2130969428,
    2130969429,
    2130969430,
    2130969431,
    2130969432,
    2130969433,
    2130969434};
    /**
     * Twenty-two ascending entries. Many of them, including the first seven and the last, also
     * appear in themeAttrsY0, but each array holds its own copy, so a change to one is not seen in
     * the other.
     */
    public static final int[] themeAttrsG0 = new int[] {
    16842901,
    16842902,
    16842903,
    16842904,
    16842905,
    16842906,
    16842907,
    16843105,
    16843106,
    16843107,
    16843108,
    16843660,
    16843692,
    16843869,
    16843958,
    16843959,
    16844165,
    2130969059,
    2130969067,
    2130969614,
    2130969642,
    2130969728};
    /**
     * Forty-two ascending entries ending at 2130969716, so an appended value keeps the order only
     * if it is larger.
     */
    public static final int[] themeAttrsI = new int[] {
    16842766,
    16842788,
    16842927,
    16843078,
    16843486,
    16843487,
    2130969074,
    2130969075,
    2130969134,
    2130969135,
    2130969491,
    2130969492,
    2130969493,
    2130969494,
    2130969495,
    2130969496,
    2130969497,
    2130969498,
    2130969499,
    2130969500,
    2130969501,
    2130969502,
    2130969503,
    2130969504,
    2130969505,
    2130969506,
    2130969507,
    2130969508,
    2130969509,
    2130969510,
    2130969511,
    2130969512,
    2130969647,
    2130969648,
    2130969649,
    2130969653,
    2130969654,
    2130969655,
    2130969713,
    2130969714,
    2130969715,
    2130969716};
    /**
     * Twenty-one ascending entries in three unbroken runs: 2130969393 to 2130969400, 2130969402 to
     * 2130969411, and 2130969413 to 2130969415.
     */
    public static final int[] themeAttrsJ = new int[] {
    2130969393,
    2130969394,
    2130969395,
    2130969396,
    2130969397,
    2130969398,
    2130969399,
    2130969400,
    2130969402,
    2130969403,
    2130969404,
    2130969405,
    2130969406,
    2130969407,
    2130969408,
    2130969409,
    2130969410,
    2130969411,
    2130969413,
    2130969414,
    2130969415};
    /**
     * themeAttrsO1 and themeAttrsQ1 hold one entry each, so 0 is their only valid index.
     */
    public static final int[] themeAttrsO1 = new int[] {
    16842804};
    public static final int[] themeAttrsQ1 = new int[] {
    2130969731};
    /**
     * Thirty-one ascending entries; it shares only 16843071 and 16843072 with themeAttrsY0.
     */
    public static final int[] themeAttrsS1 = new int[] {
    16842752,
    16842851,
    16842879,
    16842964,
    16842965,
    16842966,
    16842967,
    16842968,
    16842969,
    16842970,
    16842972,
    16842976,
    16843033,
    16843071,
    16843072,
    16843285,
    16843432,
    16843433,
    16843434,
    16843685,
    16843696,
    16843697,
    16843698,
    16843699,
    16843700,
    16843840,
    16843883,
    16843884,
    2130969337,
    2130969340,
    2130969644};
    /**
     * Forty-five ascending entries, the longest array here, so its valid positions run from 0 to
     * 44.
     */
    public static final int[] themeAttrsY0 = new int[] {
    16842901,
    16842902,
    16842903,
    16842904,
    16842905,
    16842906,
    16842907,
    16842927,
    16843039,
    16843040,
    16843071,
    16843072,
    16843089,
    16843090,
    16843091,
    16843092,
    16843093,
    16843094,
    16843095,
    16843096,
    16843097,
    16843098,
    16843099,
    16843101,
    16843103,
    16843104,
    16843105,
    16843106,
    16843107,
    16843108,
    16843117,
    16843118,
    16843119,
    16843120,
    16843121,
    16843287,
    16843288,
    16843660,
    16843666,
    16843667,
    16843692,
    16843869,
    16843958,
    16843959,
    2130969728};
}
