/*
 * Supplies fixed positions and the int arrays they index, with no methods and no state that
 * changes at run time, so all behavior lies in callers that read array[index]. An index is only
 * meaningful against the array it was chosen for: the same value can sit at different positions in
 * different arrays, and one position holds different values in each. The int index fields are
 * compile-time constants that javac copies into the code reading them, so a changed value takes
 * effect only once those callers are recompiled; the arrays are read at run time.
 */
package app.resources;

// Styled attribute arrays and the indices of attributes within them.
public final class AttrResources {
    /**
     * In each index name the number before the underscore equals the value and the suffix only
     * keeps names apart, so index0_1 through index0_31 are all 0 and index64_1 is 64; equal values
     * are interchangeable to the compiler, and which array an index is meant for shows only where
     * it is read.
     */
    public static final int index1_1 = 1;
    public static final int index0_1 = 0;
    public static final int index13_1 = 13;
    public static final int index18_1 = 18;
    public static final int index2_1 = 2;
    public static final int index2_2 = 2;
    public static final int index1_2 = 1;
    public static final int index14_1 = 14;
    public static final int index19_1 = 19;
    public static final int index3_1 = 3;
    public static final int index2_3 = 2;
    public static final int index15_1 = 15;
    public static final int index20_1 = 20;
    public static final int index4_1 = 4;
    public static final int index16_1 = 16;
    public static final int index21_1 = 21;
    public static final int index5_1 = 5;
    public static final int index0_2 = 0;
    public static final int index17_1 = 17;
    public static final int index22_1 = 22;
    public static final int index6_1 = 6;
    public static final int index1_3 = 1;
    public static final int index18_2 = 18;
    public static final int index23_1 = 23;
    public static final int index7_1 = 7;
    public static final int index2_4 = 2;
    public static final int index19_2 = 19;
    public static final int index24_1 = 24;
    public static final int index8_1 = 8;
    public static final int index20_2 = 20;
    public static final int index25_1 = 25;
    public static final int index9_1 = 9;
    public static final int index0_3 = 0;
    public static final int index21_2 = 21;
    public static final int index26_1 = 26;
    public static final int index10_1 = 10;
    public static final int index1_4 = 1;
    public static final int index22_2 = 22;
    public static final int index27_1 = 27;
    public static final int index11_1 = 11;
    public static final int index2_5 = 2;
    public static final int index23_2 = 23;
    public static final int index28_1 = 28;
    public static final int index12_1 = 12;
    public static final int index24_2 = 24;
    public static final int index29_1 = 29;
    public static final int index13_2 = 13;
    public static final int index0_4 = 0;
    public static final int index25_2 = 25;
    public static final int index30_1 = 30;
    public static final int index14_2 = 14;
    public static final int index31_1 = 31;
    public static final int index15_2 = 15;
    public static final int index0_5 = 0;
    public static final int index0_6 = 0;
    public static final int index32_1 = 32;
    public static final int index16_2 = 16;
    public static final int index1_5 = 1;
    public static final int index33_1 = 33;
    public static final int index19_3 = 19;
    public static final int index0_7 = 0;
    public static final int index2_6 = 2;
    public static final int index34_1 = 34;
    public static final int index20_3 = 20;
    public static final int index1_6 = 1;
    public static final int index3_2 = 3;
    public static final int index35_1 = 35;
    public static final int index2_7 = 2;
    public static final int index4_2 = 4;
    public static final int index36_1 = 36;
    public static final int index0_8 = 0;
    public static final int index3_3 = 3;
    public static final int index5_2 = 5;
    public static final int index37_1 = 37;
    public static final int index1_7 = 1;
    public static final int index4_3 = 4;
    public static final int index6_2 = 6;
    public static final int index38_1 = 38;
    public static final int index2_8 = 2;
    public static final int index5_3 = 5;
    public static final int index7_2 = 7;
    public static final int index39_1 = 39;
    public static final int index6_3 = 6;
    public static final int index8_2 = 8;
    public static final int index40_1 = 40;
    public static final int index1_8 = 1;
    public static final int index7_3 = 7;
    public static final int index9_2 = 9;
    /**
     * 41 is the last position of attrs01010034, whose 42 entries end with 2130969493; this or any
     * larger index used on that array reads past its end and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int index41_1 = 41;
    public static final int index2_9 = 2;
    public static final int index8_3 = 8;
    public static final int index10_2 = 10;
    /**
     * From 42 upward the values fit only attrs0101000e, the sole array with more than 42 entries;
     * index42_1, for example, reads 2130969008 there.
     */
    public static final int index42_1 = 42;
    public static final int index3_4 = 3;
    public static final int index9_3 = 9;
    public static final int index12_2 = 12;
    public static final int index43_1 = 43;
    public static final int index0_9 = 0;
    public static final int index4_4 = 4;
    public static final int index14_3 = 14;
    public static final int index35_2 = 35;
    public static final int index44_1 = 44;
    public static final int index25_3 = 25;
    public static final int index6_4 = 6;
    public static final int index0_10 = 0;
    public static final int index45_1 = 45;
    public static final int index22_3 = 22;
    public static final int index7_4 = 7;
    public static final int index2_10 = 2;
    public static final int index3_5 = 3;
    public static final int index4_5 = 4;
    public static final int index5_4 = 5;
    public static final int index6_5 = 6;
    public static final int index7_5 = 7;
    public static final int index8_4 = 8;
    public static final int index9_4 = 9;
    public static final int index10_3 = 10;
    public static final int index0_11 = 0;
    public static final int index8_5 = 8;
    public static final int index1_9 = 1;
    public static final int index0_12 = 0;
    public static final int index31_2 = 31;
    public static final int index46_1 = 46;
    public static final int index1_10 = 1;
    public static final int index29_2 = 29;
    public static final int index26_2 = 26;
    public static final int index24_3 = 24;
    public static final int index2_11 = 2;
    public static final int index9_5 = 9;
    public static final int index2_12 = 2;
    public static final int index47_1 = 47;
    public static final int index4_6 = 4;
    public static final int index18_3 = 18;
    public static final int index36_2 = 36;
    public static final int index1_11 = 1;
    public static final int index3_6 = 3;
    public static final int index0_13 = 0;
    public static final int index48_1 = 48;
    public static final int index34_2 = 34;
    public static final int index28_2 = 28;
    public static final int index21_3 = 21;
    public static final int index37_2 = 37;
    public static final int index19_4 = 19;
    public static final int index1_12 = 1;
    public static final int index0_14 = 0;
    public static final int index4_7 = 4;
    public static final int index1_13 = 1;
    public static final int index49_1 = 49;
    public static final int index27_2 = 27;
    public static final int index15_3 = 15;
    public static final int index2_13 = 2;
    public static final int index1_14 = 1;
    public static final int index5_5 = 5;
    public static final int index2_14 = 2;
    public static final int index50_1 = 50;
    public static final int index3_7 = 3;
    public static final int index39_2 = 39;
    public static final int index2_15 = 2;
    public static final int index1_15 = 1;
    public static final int index40_2 = 40;
    public static final int index23_3 = 23;
    public static final int index32_2 = 32;
    public static final int index2_16 = 2;
    public static final int index6_6 = 6;
    public static final int index3_8 = 3;
    public static final int index51_1 = 51;
    public static final int index11_2 = 11;
    public static final int index0_15 = 0;
    public static final int index0_16 = 0;
    public static final int index3_9 = 3;
    public static final int index7_6 = 7;
    public static final int index4_8 = 4;
    public static final int index52_1 = 52;
    public static final int index4_9 = 4;
    public static final int index4_10 = 4;
    public static final int index5_6 = 5;
    public static final int index53_1 = 53;
    public static final int index12_3 = 12;
    public static final int index5_7 = 5;
    public static final int index0_17 = 0;
    public static final int index6_7 = 6;
    public static final int index54_1 = 54;
    public static final int index6_8 = 6;
    public static final int index1_16 = 1;
    public static final int index7_7 = 7;
    /**
     * 57 reads 2130969392 in attrs0101000e, the start of a run of five consecutive values that
     * ends at position 61 with 2130969396.
     */
    public static final int index57_1 = 57;
    public static final int index1_17 = 1;
    public static final int index7_8 = 7;
    public static final int index2_17 = 2;
    public static final int index8_6 = 8;
    public static final int index58_1 = 58;
    public static final int index16_3 = 16;
    public static final int index0_18 = 0;
    public static final int index8_7 = 8;
    public static final int index3_10 = 3;
    public static final int index9_6 = 9;
    public static final int index59_1 = 59;
    public static final int index0_19 = 0;
    public static final int index9_7 = 9;
    public static final int index4_11 = 4;
    public static final int index10_4 = 10;
    public static final int index60_1 = 60;
    public static final int index5_8 = 5;
    public static final int index5_9 = 5;
    public static final int index11_3 = 11;
    public static final int index61_1 = 61;
    public static final int index2_18 = 2;
    public static final int index0_20 = 0;
    public static final int index6_9 = 6;
    public static final int index12_4 = 12;
    public static final int index62_1 = 62;
    public static final int index14_4 = 14;
    public static final int index5_10 = 5;
    public static final int index1_18 = 1;
    public static final int index1_19 = 1;
    public static final int index7_9 = 7;
    public static final int index13_3 = 13;
    public static final int index63_1 = 63;
    public static final int index20_4 = 20;
    public static final int index30_2 = 30;
    public static final int index33_2 = 33;
    public static final int index17_2 = 17;
    public static final int index0_21 = 0;
    public static final int index8_8 = 8;
    public static final int index14_5 = 14;
    /**
     * 64 is the highest value here and the last position of the 65-entry attrs0101000e, where it
     * reads 2130969417.
     */
    public static final int index64_1 = 64;
    public static final int index41_2 = 41;
    public static final int index6_10 = 6;
    public static final int index0_22 = 0;
    public static final int index9_8 = 9;
    public static final int index15_4 = 15;
    public static final int index8_9 = 8;
    public static final int index9_9 = 9;
    public static final int index10_5 = 10;
    public static final int index6_11 = 6;
    public static final int index1_20 = 1;
    public static final int index11_4 = 11;
    public static final int index12_5 = 12;
    public static final int index13_4 = 13;
    public static final int index14_6 = 14;
    public static final int index15_5 = 15;
    public static final int index16_4 = 16;
    public static final int index0_23 = 0;
    public static final int index1_21 = 1;
    public static final int index0_24 = 0;
    public static final int index10_6 = 10;
    public static final int index16_5 = 16;
    public static final int index0_25 = 0;
    public static final int index0_26 = 0;
    public static final int index3_11 = 3;
    public static final int index0_27 = 0;
    public static final int index11_5 = 11;
    public static final int index3_12 = 3;
    public static final int index4_12 = 4;
    public static final int index5_11 = 5;
    public static final int index6_12 = 6;
    public static final int index0_28 = 0;
    public static final int index1_22 = 1;
    public static final int index2_19 = 2;
    public static final int index1_23 = 1;
    public static final int index1_24 = 1;
    public static final int index12_6 = 12;
    public static final int index17_3 = 17;
    public static final int index1_25 = 1;
    public static final int index7_10 = 7;
    public static final int index13_5 = 13;
    public static final int index0_29 = 0;
    public static final int index0_30 = 0;
    public static final int index1_26 = 1;
    public static final int index0_31 = 0;
    public static final int index1_27 = 1;
    /**
     * Entries in each array run in ascending order and an index constant is a bare position, so
     * inserting, removing or reordering an entry shifts every later entry and makes existing index
     * constants read a different value. final fixes only the reference, so an element written
     * through any of these arrays changes it for every reader.
     */
    public static final int[] attrs7f040235 = { 2130969141, 2130969142 };
    public static final int[] attrs7f040047 = { 2130968647, 2130968657, 2130968659, 2130969012, 2130969198, 2130969258, 2130969564 };
    /**
     * 18 entries, positions 0 to 17. 16843039 sits at position 0 here but at 4 in attrs01010034
     * and 2 in attrs0101000e, and 2130969352 sits at 16 here but at 37 in attrs01010034, so a
     * position found for one array cannot be reused on another.
     */
    public static final int[] attrs0101011f = { 16843039, 16843840, 2130968655, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677,
            2130968679, 2130968680, 2130968681, 2130968991, 2130969270, 2130969272, 2130969273, 2130969276,
            2130969352, 2130969355 };
    /**
     * 42 entries, the second longest array here; positions 37 and 38 hold the 2130969352 and
     * 2130969355 pair that attrs7f040398 holds at 0 and 1.
     */
    public static final int[] attrs01010034 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968738, 2130968739,
            2130968742, 2130968743, 2130968745, 2130968746, 2130968747, 2130968749, 2130968750, 2130968751,
            2130968752, 2130968753, 2130968754, 2130968755, 2130968760, 2130968761, 2130968762, 2130968764,
            2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968921,
            2130969003, 2130969015, 2130969019, 2130969334, 2130969352, 2130969355, 2130969361, 2130969484,
            2130969493 };
    public static final int[] attrs7f0400a1 = { 2130968737, 2130968756, 2130968757, 2130968758, 2130969349, 2130969367, 2130969368 };
    public static final int[] attrs7f0400c6 = { 2130968774, 2130968777 };
    public static final int[] attrs7f0400c7 = { 2130968775, 2130969190, 2130969350 };
    public static final int[] attrs7f0401f7 = { 2130969079, 2130969080 };
    public static final int[] attrs7f04005f = { 2130968671, 2130968672 };
    /**
     * One entry, equal to the first entry of attrs7f04005f, so an index of 0 reads 2130968671 from
     * either array while 1 fits only the longer one.
     */
    public static final int[] attrs7f04005f_2 = { 2130968671 };
    public static final int[] attrs7f0401e2 = { 2130969058, 2130969148 };
    public static final int[] attrs01010109 = { 16843017, 16843264, 2130968988 };
    public static final int[] attrs01010220 = { 16843296 };
    /**
     * 21 entries; the run 16843191 to 16843194 sits at positions 1 to 4 here but at 0 to 3 in
     * attrs010101b7, so an index chosen for one array reads the neighbouring value in the other.
     */
    public static final int[] attrs010100d4 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968655, 2130968656, 2130968845,
            2130968908, 2130969014, 2130969016, 2130969017, 2130969018, 2130969020, 2130969021, 2130969334,
            2130969352, 2130969355, 2130969406, 2130969407 };
    /**
     * Three entries; 2130969349 and 2130969368 sit at 1 and 2 here but at 4 and 6 in
     * attrs7f0400a1.
     */
    public static final int[] attrs7f0400a0 = { 2130968736, 2130969349, 2130969368 };
    public static final int[] attrs0101020d = { 16843277, 2130968870, 2130968871, 2130968872, 2130968873, 2130969257, 2130969320, 2130969590,
            2130969591, 2130969592 };
    public static final int[] attrs010101b7 = { 16843191, 16843192, 16843193, 16843194, 2130969042, 2130969051, 2130969052, 2130969059,
            2130969060, 2130969064 };
    public static final int[] attrs7f04008a = { 2130968714, 2130969562 };
    /**
     * Same contents as attrs7f04008a, yet each array initializer builds its own array, so the two
     * are distinct objects: == between them is false, Arrays.equals is true, and writing into one
     * leaves the other unchanged.
     */
    public static final int[] attrs7f04008a_2 = { 2130968714, 2130969562 };
    /**
     * Two entries, 2130969352 and 2130969355, which also appear as an adjacent pair in
     * attrs0101011f at 16 and 17, attrs010100d4 at 17 and 18 and attrs0101000e at 55 and 56.
     */
    public static final int[] attrs7f040398 = { 2130969352, 2130969355 };
    public static final int[] attrs010104b6 = { 16843958, 16844159, 2130969147 };
    /**
     * Shares its last two entries with attrs010104b6 and its first with attrs01010034 and
     * attrs01010034_3, so positions 1 and 2 read the same values here and in attrs010104b6 while
     * position 0 differs between them.
     */
    public static final int[] attrs01010034_2 = { 16842804, 16844159, 2130969147 };
    public static final int[] attrs7f040334 = { 2130969252, 2130969411, 2130969519 };
    public static final int[] attrs7f0402f6 = { 2130969190 };
    public static final int[] attrs7f040066 = { 2130968678 };
    /**
     * 10 entries; the run skips 2130968845, so positions 0 to 4 hold 2130968840 to 2130968844 and
     * position 5 holds 2130968846.
     */
    public static final int[] attrs7f040108 = { 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968846, 2130968847, 2130968848,
            2130968849, 2130968850 };
    public static final int[] attrs0101011f_2 = { 16843039, 2130968613, 2130968629, 2130968652, 2130968655, 2130968656, 2130968908, 2130969196 };
    /**
     * 26 entries; 2130969446 is skipped, so a position equals its value minus 2130969423 only up
     * to 22, and from 23 on it is one less, e.g. 2130969447 sits at 23.
     */
    public static final int[] attrs7f0403df = { 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430,
            2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438,
            2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969447,
            2130969448, 2130969449 };
    /**
     * 16 entries, so index constants 0 to 15 fit it; the twelve smaller values come first, as the
     * ascending order requires, and the four larger ones fill positions 12 to 15.
     */
    public static final int[] attrs01010095 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130968976, 2130968985, 2130969454, 2130969488 };
    public static final int[] attrs7f04041e = { 2130969486 };
    /**
     * 65 entries, positions 0 to 64; its first five values are the small ones, so positions 5
     * onward hold values from 2130968691 up, e.g. index22_1 reads 2130968913.
     */
    public static final int[] attrs0101000e = { 16842766, 16842906, 16843039, 16843071, 16843088, 2130968691, 2130968692, 2130968693, 2130968694,
            2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968851,
            2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968913, 2130968914, 2130968915,
            2130968916, 2130968917, 2130968918, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926,
            2130968927, 2130968928, 2130968931, 2130968998, 2130968999, 2130969000, 2130969001, 2130969006,
            2130969007, 2130969008, 2130969009, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
            2130969293, 2130969294, 2130969295, 2130969302, 2130969303, 2130969304, 2130969352, 2130969355,
            2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969415, 2130969416, 2130969417 };
    /**
     * Three entries, so only index constants 0 to 2 fit; it shares its first value 16842804 with
     * the other two arrays named attrs01010034, but 2130968919 and 2130968920 appear in no other
     * array here.
     */
    public static final int[] attrs01010034_3 = { 16842804, 2130968919, 2130968920 };
}
