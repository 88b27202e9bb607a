/*
 * Holds fixed integer data and no methods: over three hundred named int constants followed by int
 * arrays, and nothing here reads, combines or changes any of them. Each int constant is a
 * compile-time constant, so any class that uses one gets the number copied in when that class is
 * compiled. Each array is built once during static initialization and is then shared by reference
 * with every reader. Every array lists its entries in strictly ascending order, so in arrays that
 * mix values below twenty million with values above two billion, the smaller ones come first.
 */
package app.resources;

/**
 * The class is abstract, so it cannot be created with new, and its members are static, so callers
 * read them through the class name. Values are not unique across names: attrA0, attrA4 and attrA5
 * are all 5, and so are attrC2, attrK2, attrL, attrU5, attrX and attrLowerQ. A number read
 * elsewhere therefore cannot be mapped back to one name. Because these are constant variables,
 * editing a value here does not change classes that were compiled against the old number until
 * they are recompiled.
 */
public abstract class ResourceIds {   public static final int attrA0 = 5;
   public static final int attrA2 = 3;
   public static final int attrA4 = 5;
   public static final int attrA5 = 5;
   public static final int attrA6 = 1;
   /**
    * The names ending in 7 form runs. attrLowerA7 to attrLowerZ7 take 27 to 52, attrA7 carries on
    * at 53 up to attrI7 at 61, and attrJ7 then jumps to 64, so this series does not use 62 or 63.
    * attrU7, attrV7 and attrW7 instead take 0, 1 and 2.
    */
   public static final int attrA7 = 53;
   public static final int attrB0 = 6;
   public static final int attrB2 = 4;
   /**
    * Zero is assigned like any other number here: attrB3, attrO3, attrR3, attrV3, attrZ3,
    * attrLowerA3 and attrLowerP3 all hold 0, and the 3 series restarts at 0 several times. The run
    * from attrB3 at 0 to attrF3 at 4 then skips 5, because attrG3 is 6.
    */
   public static final int attrB3 = 0;
   public static final int attrB4 = 6;
   public static final int attrB5 = 6;
   public static final int attrB6 = 2;
   public static final int attrB7 = 54;
   /**
    * From attrA0 to attrZ0, the names ending in 0 go up by one per letter, starting at 5. attrC0
    * is 5 plus 2, giving 7, and attrZ0 is 5 plus 25, giving 30.
    */
   public static final int attrC0 = 7;
   public static final int attrC2 = 5;
   public static final int attrC3 = 1;
   public static final int attrC4 = 7;
   public static final int attrC5 = 7;
   public static final int attrC6 = 3;
   public static final int attrC7 = 55;
   public static final int attrD0 = 8;
   public static final int attrD2 = 6;
   public static final int attrD3 = 2;
   public static final int attrD4 = 8;
   public static final int attrD5 = 8;
   public static final int attrD6 = 4;
   public static final int attrD7 = 56;
   public static final int attrE0 = 9;
   public static final int attrE3 = 3;
   public static final int attrE4 = 9;
   public static final int attrE5 = 9;
   public static final int attrE6 = 5;
   public static final int attrE7 = 57;
   public static final int attrF0 = 10;
   public static final int attrF2 = 0;
   public static final int attrF3 = 4;
   public static final int attrF4 = 10;
   public static final int attrF6 = 6;
   public static final int attrF7 = 58;
   public static final int attrG0 = 11;
   public static final int attrG2 = 1;
   public static final int attrG3 = 6;
   public static final int attrG4 = 11;
   public static final int attrG6 = 7;
   public static final int attrG7 = 59;
   /**
    * Names with no digit restart their counts. attrH to attrO run 1 to 8, attrS to attrZ run 0 to
    * 7, attrLowerL to attrLowerT run 0 to 8, and attrLowerW to attrLowerY run 0 to 2. The value 1,
    * for example, is held by attrH, attrT, attrLowerM and attrLowerX.
    */
   public static final int attrH = 1;
   public static final int attrH0 = 12;
   public static final int attrH2 = 2;
   public static final int attrH3 = 7;
   public static final int attrH4 = 12;
   public static final int attrH5 = 2;
   public static final int attrH6 = 8;
   public static final int attrH7 = 60;
   public static final int attrI = 2;
   public static final int attrI0 = 13;
   public static final int attrI2 = 3;
   public static final int attrI3 = 8;
   public static final int attrI4 = 13;
   public static final int attrI5 = 3;
   public static final int attrI6 = 9;
   public static final int attrI7 = 61;
   public static final int attrJ = 3;
   public static final int attrJ0 = 14;
   public static final int attrJ2 = 4;
   public static final int attrJ3 = 9;
   public static final int attrJ4 = 14;
   public static final int attrJ5 = 4;
   public static final int attrJ6 = 10;
   public static final int attrJ7 = 64;
   public static final int attrK = 4;
   public static final int attrK0 = 15;
   public static final int attrK2 = 5;
   public static final int attrK3 = 10;
   public static final int attrK4 = 15;
   public static final int attrK5 = 5;
   public static final int attrK6 = 11;
   public static final int attrK7 = 65;
   public static final int attrL = 5;
   public static final int attrL0 = 16;
   /**
    * The 1 series is made of short runs. attrL1 and attrM1 are 0 and 1, attrP1 is 0, and attrU1 to
    * attrW1 are 0 to 2. attrLowerA1 to attrLowerG1 run 31 to 37, and attrLowerH1 carries on at 39,
    * leaving 38 unused.
    */
   public static final int attrL1 = 0;
   public static final int attrL2 = 6;
   public static final int attrL4 = 16;
   public static final int attrL5 = 6;
   public static final int attrL6 = 12;
   public static final int attrL7 = 66;
   public static final int attrM = 6;
   public static final int attrM0 = 17;
   public static final int attrM1 = 1;
   public static final int attrM2 = 7;
   public static final int attrM4 = 17;
   public static final int attrM6 = 13;
   public static final int attrM7 = 67;
   public static final int attrN = 7;
   public static final int attrN0 = 18;
   public static final int attrN2 = 8;
   public static final int attrN4 = 18;
   public static final int attrN6 = 14;
   public static final int attrN7 = 68;
   public static final int attrO = 8;
   public static final int attrO0 = 19;
   public static final int attrO2 = 9;
   public static final int attrO3 = 0;
   public static final int attrO4 = 19;
   public static final int attrO6 = 15;
   public static final int attrO7 = 69;
   public static final int attrP0 = 20;
   public static final int attrP1 = 0;
   public static final int attrP2 = 10;
   public static final int attrP3 = 1;
   public static final int attrP4 = 20;
   public static final int attrP5 = 0;
   public static final int attrP6 = 16;
   public static final int attrP7 = 70;
   public static final int attrQ0 = 21;
   public static final int attrQ2 = 11;
   public static final int attrQ4 = 21;
   public static final int attrQ5 = 1;
   public static final int attrQ6 = 17;
   public static final int attrQ7 = 71;
   public static final int attrR0 = 22;
   public static final int attrR2 = 12;
   public static final int attrR3 = 0;
   public static final int attrR4 = 22;
   public static final int attrR5 = 2;
   public static final int attrR6 = 18;
   public static final int attrR7 = 72;
   public static final int attrS = 0;
   public static final int attrS0 = 23;
   public static final int attrS2 = 13;
   public static final int attrS3 = 1;
   public static final int attrS4 = 23;
   public static final int attrS5 = 3;
   public static final int attrS6 = 19;
   public static final int attrS7 = 73;
   public static final int attrT = 1;
   public static final int attrT0 = 24;
   public static final int attrT2 = 14;
   public static final int attrT4 = 24;
   public static final int attrT5 = 4;
   public static final int attrT6 = 20;
   public static final int attrU = 2;
   public static final int attrU0 = 25;
   public static final int attrU1 = 0;
   public static final int attrU2 = 15;
   public static final int attrU4 = 25;
   public static final int attrU5 = 5;
   public static final int attrU6 = 21;
   public static final int attrU7 = 0;
   public static final int attrV = 3;
   public static final int attrV0 = 26;
   public static final int attrV1 = 1;
   public static final int attrV2 = 16;
   public static final int attrV3 = 0;
   public static final int attrV4 = 26;
   public static final int attrV5 = 6;
   public static final int attrV6 = 22;
   public static final int attrV7 = 1;
   public static final int attrW = 4;
   public static final int attrW0 = 27;
   public static final int attrW1 = 2;
   /**
    * attrV2 is 16 but attrW2 is 19, so the 2 series skips 17 and 18 at this point. A neighbouring
    * name's value cannot be found by adding one to this one.
    */
   public static final int attrW2 = 19;
   public static final int attrW3 = 1;
   public static final int attrW4 = 27;
   public static final int attrW5 = 7;
   public static final int attrW6 = 23;
   public static final int attrW7 = 2;
   public static final int attrX = 5;
   public static final int attrX0 = 28;
   public static final int attrX2 = 20;
   public static final int attrX3 = 2;
   public static final int attrX4 = 28;
   public static final int attrX5 = 8;
   public static final int attrX6 = 24;
   public static final int attrY = 6;
   public static final int attrY0 = 29;
   public static final int attrY2 = 21;
   /**
    * attrA4 to attrX4 step by one, from 5 to 28, but attrY4 jumps to 31 and attrZ4 is 32, so 29
    * and 30 do not occur in this run.
    */
   public static final int attrY4 = 31;
   public static final int attrY5 = 9;
   public static final int attrY6 = 25;
   public static final int attrZ = 7;
   public static final int attrZ0 = 30;
   public static final int attrZ3 = 0;
   public static final int attrZ4 = 32;
   public static final int attrZ6 = 26;
   public static final int attrLowerA0 = 8;
   public static final int attrLowerA1 = 31;
   public static final int attrLowerA3 = 0;
   public static final int attrLowerA4 = 1;
   public static final int attrLowerA5 = 33;
   public static final int attrLowerA7 = 27;
   public static final int attrLowerB0 = 9;
   public static final int attrLowerB1 = 32;
   public static final int attrLowerB3 = 1;
   public static final int attrLowerB4 = 2;
   public static final int attrLowerB5 = 34;
   public static final int attrLowerB7 = 28;
   public static final int attrLowerC0 = 10;
   public static final int attrLowerC1 = 33;
   public static final int attrLowerC3 = 2;
   public static final int attrLowerC5 = 35;
   public static final int attrLowerC7 = 29;
   public static final int attrLowerD0 = 11;
   public static final int attrLowerD1 = 34;
   public static final int attrLowerD3 = 3;
   public static final int attrLowerD7 = 30;
   public static final int attrLowerE0 = 12;
   public static final int attrLowerE1 = 35;
   public static final int attrLowerE4 = 0;
   public static final int attrLowerE7 = 31;
   public static final int attrLowerF0 = 13;
   public static final int attrLowerF1 = 36;
   public static final int attrLowerF3 = 1;
   public static final int attrLowerF4 = 1;
   public static final int attrLowerF7 = 32;
   public static final int attrLowerG0 = 14;
   public static final int attrLowerG1 = 37;
   public static final int attrLowerG3 = 2;
   public static final int attrLowerG4 = 2;
   public static final int attrLowerG7 = 33;
   public static final int attrLowerH0 = 15;
   public static final int attrLowerH1 = 39;
   public static final int attrLowerH3 = 3;
   public static final int attrLowerH4 = 3;
   public static final int attrLowerH7 = 34;
   public static final int attrLowerI0 = 16;
   public static final int attrLowerI1 = 40;
   public static final int attrLowerI3 = 4;
   public static final int attrLowerI4 = 4;
   public static final int attrLowerI7 = 35;
   public static final int attrLowerJ0 = 17;
   public static final int attrLowerJ1 = 41;
   public static final int attrLowerJ3 = 5;
   public static final int attrLowerJ5 = 0;
   public static final int attrLowerJ6 = 0;
   public static final int attrLowerJ7 = 36;
   public static final int attrLowerK0 = 18;
   public static final int attrLowerK3 = 7;
   public static final int attrLowerK6 = 1;
   public static final int attrLowerK7 = 37;
   public static final int attrLowerL = 0;
   public static final int attrLowerL0 = 19;
   public static final int attrLowerL3 = 8;
   public static final int attrLowerL6 = 2;
   public static final int attrLowerL7 = 38;
   public static final int attrLowerM = 1;
   public static final int attrLowerM0 = 20;
   public static final int attrLowerM1 = 0;
   public static final int attrLowerM2 = 0;
   public static final int attrLowerM3 = 9;
   public static final int attrLowerM6 = 3;
   public static final int attrLowerM7 = 39;
   public static final int attrLowerN = 2;
   public static final int attrLowerN0 = 21;
   public static final int attrLowerN1 = 1;
   public static final int attrLowerN2 = 1;
   public static final int attrLowerN3 = 10;
   public static final int attrLowerN5 = 0;
   public static final int attrLowerN6 = 4;
   public static final int attrLowerN7 = 40;
   public static final int attrLowerO = 3;
   /**
    * attrLowerA0 runs from 8 up to attrLowerN0 at 21, and then attrLowerO0 is 23, so 22 is passed
    * over. After this the lowercase 0 names attrLowerT0, attrLowerW0, attrLowerX0, attrLowerY0 and
    * attrLowerZ0 take 0, 0, 1, 3 and 4, so two names share 0 and the value 2 is not used.
    */
   public static final int attrLowerO0 = 23;
   public static final int attrLowerO1 = 2;
   public static final int attrLowerO6 = 5;
   public static final int attrLowerO7 = 41;
   public static final int attrLowerP = 4;
   public static final int attrLowerP3 = 0;
   public static final int attrLowerP5 = 0;
   public static final int attrLowerP6 = 6;
   public static final int attrLowerP7 = 42;
   public static final int attrLowerQ = 5;
   public static final int attrLowerQ1 = 0;
   public static final int attrLowerQ2 = 0;
   public static final int attrLowerQ3 = 1;
   public static final int attrLowerQ6 = 7;
   public static final int attrLowerQ7 = 43;
   public static final int attrLowerR = 6;
   public static final int attrLowerR1 = 1;
   public static final int attrLowerR2 = 1;
   public static final int attrLowerR3 = 2;
   public static final int attrLowerR5 = 0;
   public static final int attrLowerR6 = 8;
   public static final int attrLowerR7 = 44;
   public static final int attrLowerS = 7;
   public static final int attrLowerS2 = 2;
   public static final int attrLowerS3 = 3;
   public static final int attrLowerS6 = 9;
   public static final int attrLowerS7 = 45;
   public static final int attrLowerT = 8;
   public static final int attrLowerT0 = 0;
   public static final int attrLowerT1 = 0;
   public static final int attrLowerT2 = 3;
   public static final int attrLowerT3 = 4;
   public static final int attrLowerT6 = 10;
   public static final int attrLowerT7 = 46;
   public static final int attrLowerU1 = 1;
   public static final int attrLowerU2 = 4;
   public static final int attrLowerU3 = 5;
   /**
    * attrLowerJ6 to attrLowerT6 step by one, from 0 to 10, but attrLowerT6, attrLowerU6 and
    * attrLowerV6 are 10, 12 and 14, stepping by two.
    */
   public static final int attrLowerU6 = 12;
   public static final int attrLowerU7 = 47;
   public static final int attrLowerV1 = 2;
   public static final int attrLowerV3 = 6;
   public static final int attrLowerV5 = 0;
   public static final int attrLowerV6 = 14;
   public static final int attrLowerV7 = 48;
   public static final int attrLowerW = 0;
   public static final int attrLowerW0 = 0;
   public static final int attrLowerW3 = 7;
   public static final int attrLowerW4 = 1;
   public static final int attrLowerW5 = 1;
   public static final int attrLowerW7 = 49;
   public static final int attrLowerX = 1;
   public static final int attrLowerX0 = 1;
   public static final int attrLowerX2 = 0;
   public static final int attrLowerX3 = 8;
   public static final int attrLowerX4 = 2;
   public static final int attrLowerX5 = 2;
   public static final int attrLowerX6 = 0;
   public static final int attrLowerX7 = 50;
   public static final int attrLowerY = 2;
   public static final int attrLowerY0 = 3;
   public static final int attrLowerY2 = 1;
   public static final int attrLowerY3 = 9;
   public static final int attrLowerY4 = 3;
   public static final int attrLowerY5 = 3;
   public static final int attrLowerY7 = 51;
   public static final int attrLowerZ0 = 4;
   public static final int attrLowerZ2 = 2;
   public static final int attrLowerZ4 = 4;
   public static final int attrLowerZ5 = 4;
   public static final int attrLowerZ6 = 0;
   public static final int attrLowerZ7 = 52;

   /**
    * Unlike the int constants above, the arrays are not constant variables. The first read of any
    * array field runs the class's static initialization, which builds every array in this class,
    * whereas reading one of the int constants does not. iconAttrs holds 29 entries, so its valid
    * positions run from 0 to 28 and position 29 or above throws ArrayIndexOutOfBoundsException.
    */
   public static final int[] iconAttrs = new int[]{2130903112, 2130903119, 2130903120, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903440, 2130903459, 2130903460, 2130903492, 2130903614, 2130903622, 2130903628, 2130903629, 2130903633, 2130903652, 2130903675, 2130903807, 2130903943, 2130903994, 2130904001, 2130904002, 2130904124, 2130904128, 2130904261, 2130904275};

   /**
    * A one-element array, so position 0 is its only valid position. Its value 16842931 also opens
    * attrSetF1, attrSetLowerK2 and attrSetLowerV4. Each of those is a separate array object, so a
    * write to one of them never shows up in the others.
    */
   public static final int[] strokeAttrs = new int[]{16842931};

   /**
    * Its single value 16843071 also appears in attrSetLowerR0, attrSetA1, attrSetB1, attrSetD1,
    * attrSetLowerY6 and attrSetY7. The same number can therefore be found in many arrays at
    * different positions.
    */
   public static final int[] gravityAttrs = new int[]{16843071};

   /**
    * This array has length 0. A loop over it runs no times, and reading position 0 throws
    * ArrayIndexOutOfBoundsException. Each new int[]{} makes its own object, so dialogAttrs and the
    * equally empty attrSetLowerZ are different references, even though Arrays.equals reports them
    * as equal.
    */
   public static final int[] dialogAttrs = new int[]{};

   /**
    * Six entries. Five of them, 2130903112, 2130903119, 2130903614, 2130904128 and 2130904275,
    * also occur in iconAttrs, while 2130903293 does not.
    */
   public static final int[] widgetAttrs = new int[]{2130903112, 2130903119, 2130903293, 2130903614, 2130904128, 2130904275};

   public static final int[] buttonAttrs = new int[]{2130903519, 2130903658};

   /**
    * Eight entries, at positions 0 to 7. The smaller value 16842994 comes first and is followed by
    * seven values above two billion. 16842994 also appears in attrSetG6 and attrSetF8.
    */
   public static final int[] switchAttrs = new int[]{16842994, 2130903187, 2130903190, 2130903796, 2130903797, 2130903939, 2130904067, 2130904075};

   /**
    * Its six values match attrSetB6 entry for entry, yet the two are separate objects. Comparing
    * them with == gives false while Arrays.equals gives true, and writing an element of one leaves
    * the other unchanged.
    */
   public static final int[] attrSetLowerH = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

   /**
    * The second value here, 16843161, is also the first entry of attrSetLowerJ and the only entry
    * of attrSetC6.
    */
   public static final int[] attrSetLowerI = new int[]{16842960, 16843161};

   public static final int[] attrSetLowerJ = new int[]{16843161, 16843849, 16843850, 16843851};

   /**
    * Nine entries. The three values below twenty million sit at positions 0 to 2, ahead of the six
    * larger ones at positions 3 to 8, as ascending order requires.
    */
   public static final int[] attrSetLowerK = new int[]{16842964, 16843919, 16844096, 2130903492, 2130903520, 2130903785, 2130903786, 2130903787, 2130904114};

   /**
    * Four entries that form two pairs of consecutive numbers, 2130904105 and 2130904106, then
    * 2130904110 and 2130904111. The values are not one unbroken run.
    */
   public static final int[] attrSetLowerU = new int[]{2130904105, 2130904106, 2130904110, 2130904111};

   public static final int[] attrSetLowerV = new int[]{2130903781, 2130903782, 2130903783};

   /**
    * A second zero-length array, separate from dialogAttrs. Its length is 0, and no element can be
    * read from it.
    */
   public static final int[] attrSetLowerZ = new int[]{};

   public static final int[] attrSetA = new int[]{16843033, 2130904094, 2130904258, 2130904259};

   /**
    * Like attrSetA, it holds one smaller value followed by three larger ones. Its first value,
    * 16843074, also appears in attrSetE6.
    */
   public static final int[] attrSetB = new int[]{16843074, 2130904252, 2130904253, 2130904254};

   /**
    * All seven values are below twenty million. The first, 16842804, also opens attrSetD,
    * attrSetLowerV0, attrSetLowerS5, attrSetLowerT5, attrSetT7, attrSetY7 and attrSetY3.
    */
   public static final int[] attrSetC = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

   /**
    * 22 entries. The four values that close attrSetI6, 2130903588, 2130903597, 2130904170 and
    * 2130904225, all appear here as well, but 2130903703 and 2130903789 sit between them, so they
    * do not form a block at matching positions.
    */
   public static final int[] attrSetD = new int[]{16842804, 2130903105, 2130903106, 2130903107, 2130903108, 2130903109, 2130903472, 2130903473, 2130903474, 2130903475, 2130903477, 2130903478, 2130903479, 2130903480, 2130903496, 2130903552, 2130903588, 2130903597, 2130903703, 2130903789, 2130904170, 2130904225};

   /**
    * Over a hundred entries: two values below twenty million, then a long ascending list. Within
    * that list, 2130903042 through 2130903074 run unbroken except for 2130903055, which appears in
    * attrSetLowerK4 instead.
    */
   public static final int[] attrSetE = new int[]{16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903079, 2130903081, 2130903082, 2130903083, 2130903084, 2130903103, 2130903160, 2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903192, 2130903193, 2130903240, 2130903251, 2130903306, 2130903307, 2130903308, 2130903310, 2130903311, 2130903312, 2130903313, 2130903338, 2130903340, 2130903362, 2130903409, 2130903456, 2130903457, 2130903458, 2130903462, 2130903467, 2130903485, 2130903486, 2130903489, 2130903490, 2130903491, 2130903628, 2130903646, 2130903792, 2130903793, 2130903794, 2130903795, 2130903798, 2130903799, 2130903800, 2130903801, 2130903802, 2130903803, 2130903804, 2130903805, 2130903806, 2130903971, 2130903972, 2130903973, 2130903993, 2130903995, 2130904009, 2130904011, 2130904012, 2130904013, 2130904040, 2130904041, 2130904042, 2130904043, 2130904086, 2130904087, 2130904135, 2130904193, 2130904195, 2130904196, 2130904197, 2130904199, 2130904200, 2130904201, 2130904202, 2130904213, 2130904214, 2130904278, 2130904279, 2130904281, 2130904282, 2130904319, 2130904333, 2130904334, 2130904335, 2130904336, 2130904337, 2130904338, 2130904339, 2130904340, 2130904341, 2130904342};

   /**
    * Every entry is above two billion. 2130903123 through 2130903139 run consecutively except for
    * 2130903128.
    */
   public static final int[] attrSetF = new int[]{2130903101, 2130903113, 2130903123, 2130903124, 2130903125, 2130903126, 2130903127, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903630, 2130903631, 2130903702, 2130903866, 2130903871, 2130903949, 2130903951, 2130904317, 2130904318};

   public static final int[] attrSetG = new int[]{16843065, 2130903619, 2130903653, 2130903883, 2130904060, 2130904062, 2130904290, 2130904293, 2130904298};

   /**
    * 17 entries. The values 2130903963, 2130903965 and 2130903966 appear together here, and again
    * in attrSetR and attrSetLowerC2.
    */
   public static final int[] attrSetP = new int[]{2130903080, 2130903121, 2130903492, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903623, 2130903877, 2130903942, 2130903963, 2130903965, 2130903966, 2130904023};

   /**
    * Ends with 2130904047 and 2130904055. That pair makes up the whole of attrSetQ3 and also
    * appears side by side in attrSetR, attrSetLowerV0, attrSetN1, attrSetE2, attrSetLowerY6 and
    * other arrays below.
    */
   public static final int[] attrSetQ = new int[]{16843072, 2130903384, 2130903669, 2130904047, 2130904055};

   /**
    * 24 entries. It opens with 16843039, 16843040 and 16843840, the same three values that open
    * attrSetG5. After those the two arrays differ, so one cannot stand in for the other.
    */
   public static final int[] attrSetR = new int[]{16843039, 16843040, 16843840, 2130903121, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903152, 2130903153, 2130903154, 2130903155, 2130903607, 2130903813, 2130903814, 2130903815, 2130903963, 2130903965, 2130903966, 2130903970, 2130904047, 2130904055, 2130904059};

   public static final int[] attrSetLowerP0 = new int[]{2130903086};

   public static final int[] attrSetLowerQ0 = new int[]{2130904008, 2130904058};

   /**
    * Begins with the adjacent values 16843071 and 16843072, which also appear side by side in
    * attrSetA1, attrSetB1, attrSetD1 and attrSetY7. It ends with 2130903400, 2130903401,
    * 2130903403, 2130903404 and 2130903406, a run in which 2130903402 and 2130903405 are left out.
    * attrSetF5 holds that run in full.
    */
   public static final int[] attrSetLowerR0 = new int[]{16843071, 16843072, 2130903196, 2130903197, 2130903198, 2130903200, 2130903201, 2130903202, 2130903400, 2130903401, 2130903403, 2130903404, 2130903406};

   /**
    * Eleven consecutive values with no gaps, so position i holds 2130903204 plus i. Position 3,
    * for instance, holds 2130903207, and position 10 holds 2130903214.
    */
   public static final int[] attrSetLowerS0 = new int[]{2130903204, 2130903205, 2130903206, 2130903207, 2130903208, 2130903209, 2130903210, 2130903211, 2130903212, 2130903213, 2130903214};

   public static final int[] attrSetLowerU0 = new int[]{16843016, 2130903237, 2130903238, 2130903239};

   /**
    * Seven values below twenty million fill positions 0 to 6, so the first larger value,
    * 2130903243, sits at position 7.
    */
   public static final int[] attrSetLowerV0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903243, 2130903244, 2130903248, 2130903249, 2130903252, 2130903253, 2130903254, 2130903256, 2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903262, 2130903267, 2130903268, 2130903269, 2130903271, 2130903286, 2130903287, 2130903288, 2130903289, 2130903290, 2130903291, 2130903292, 2130903508, 2130903620, 2130903634, 2130903638, 2130904025, 2130904047, 2130904055, 2130904064, 2130904215, 2130904230};

   public static final int[] attrSetLowerK1 = new int[]{2130903242, 2130903263, 2130903264, 2130903265, 2130904044, 2130904076, 2130904077};

   public static final int[] attrSetLowerL1 = new int[]{2130903654, 2130903656, 2130903657};

   public static final int[] attrSetLowerP1 = new int[]{2130903282, 2130903285};

   public static final int[] attrSetLowerS1 = new int[]{2130903283, 2130903844, 2130904045};

   /**
    * 2130903522 through 2130903529 form an unbroken run of eight at positions 4 to 11, after the
    * four values 2130903297, 2130903298, 2130903299 and 2130903407.
    */
   public static final int[] attrSetLowerW1 = new int[]{2130903297, 2130903298, 2130903299, 2130903407, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903537, 2130903599, 2130903870, 2130904034, 2130904036, 2130904115, 2130904261, 2130904263, 2130904264, 2130904271, 2130904274, 2130904277};

   public static final int[] attrSetLowerX1 = new int[]{2130903712, 2130903713};

   /**
    * 16843173 also opens attrSetLowerA2 and appears in attrSetLowerS4. 16843551 recurs in several
    * of the large arrays below.
    */
   public static final int[] attrSetLowerY1 = new int[]{16843173, 16843551, 16844359, 2130903087, 2130903698};

   /**
    * Three of its four values, 16843015, 2130903184 and 2130903194, also appear in the
    * eleven-entry attrSetA3, but 2130903195 does not.
    */
   public static final int[] attrSetLowerZ1 = new int[]{16843015, 2130903184, 2130903194, 2130903195};

   /**
    * Shares most of its content with attrSetD1. Both start at 16842948 and hold the long run from
    * 2130903717 upward. Only this array holds 2130903735, 2130903758 and 2130904324, while only
    * attrSetD1 holds 16843189, 16843190, 2130903385 and 2130903455. From position 13 onward, the
    * same position holds different numbers in the two arrays.
    */
   public static final int[] attrSetA1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903090, 2130903093, 2130903141, 2130903142, 2130903143, 2130903236, 2130903389, 2130903390, 2130903471, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903610, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903776, 2130903784, 2130903933, 2130903934, 2130903979, 2130903986, 2130903991, 2130904003, 2130904004, 2130904005, 2130904301, 2130904303, 2130904305, 2130904324};

   /**
    * Also starts at 16842948 and carries the run from 2130903717 to 2130903772, which skips only
    * 2130903763. Near the front it adds 16842965 through 16842969, and it stops at 2130903784,
    * without the larger values that attrSetA1 holds after that.
    */
   public static final int[] attrSetB1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903141, 2130903142, 2130903143, 2130903236, 2130903275, 2130903276, 2130903277, 2130903278, 2130903279, 2130903386, 2130903389, 2130903390, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903610, 2130903706, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903776, 2130903777, 2130903784};

   public static final int[] attrSetC1 = new int[]{2130903392, 2130903990};

   public static final int[] attrSetD1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903090, 2130903093, 2130903141, 2130903142, 2130903143, 2130903236, 2130903385, 2130903389, 2130903390, 2130903455, 2130903471, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903610, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903759, 2130903760, 2130903761, 2130903762, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903776, 2130903784, 2130903933, 2130903934, 2130903979, 2130903986, 2130903991, 2130904005, 2130904303, 2130904305};

   public static final int[] attrSetE1 = new int[]{2130903697, 2130904113};

   /**
    * Holds 2130903763, the one number left out of the long 2130903717 to 2130903772 runs in
    * attrSetA1 and attrSetB1. It also holds 2130903774 and 2130903775.
    */
   public static final int[] attrSetF1 = new int[]{16842931, 2130903709, 2130903710, 2130903711, 2130903763, 2130903774, 2130903775};

   /**
    * Holds 2130903434 to 2130903443 except 2130903440, which iconAttrs holds instead.
    */
   public static final int[] attrSetG1 = new int[]{2130903100, 2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903441, 2130903442, 2130903443, 2130903881};

   public static final int[] attrSetH1 = new int[]{2130903098, 2130903099, 2130903140, 2130903305, 2130903476, 2130903606, 2130904085, 2130904236};

   /**
    * Its single value, 2130903492, also appears in iconAttrs, attrSetLowerK, attrSetP, attrSetJ1,
    * attrSetN1, attrSetE2, attrSetLowerT4, attrSetLowerV4, attrSetLowerS5 and attrSetO5.
    */
   public static final int[] attrSetI1 = new int[]{2130903492};

   public static final int[] attrSetJ1 = new int[]{2130903296, 2130903492, 2130903530, 2130903531, 2130903620, 2130904064, 2130904068};

   public static final int[] attrSetK1 = new int[]{2130903144, 2130903145};

   public static final int[] attrSetN1 = new int[]{16842766, 2130903121, 2130903122, 2130903159, 2130903492, 2130903508, 2130903545, 2130903546, 2130903620, 2130903632, 2130903869, 2130904000, 2130904025, 2130904047, 2130904055, 2130904064, 2130904312};

   /**
    * Holds only 2130903144, which is the first of the two values in attrSetK1. This array
    * therefore equals attrSetK1 cut to its first entry.
    */
   public static final int[] attrSetO1 = new int[]{2130903144};

   public static final int[] attrSetQ1 = new int[]{2130903686, 2130903790};

   /**
    * Seven consecutive values, so entry i equals 2130903589 plus i. attrSetS1 holds 2130903587 and
    * 2130903596 to 2130903598, the numbers just outside this run, but none of the numbers inside
    * it.
    */
   public static final int[] attrSetR1 = new int[]{2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594, 2130903595};

   public static final int[] attrSetS1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903587, 2130903596, 2130903597, 2130903598, 2130904310};

   public static final int[] attrSetT1 = new int[]{16843017, 16843264, 2130903601};

   /**
    * attrSetY1 equals this array with the middle entry 16842960 removed. Position 1 therefore
    * holds 16842960 here but 16842961 there.
    */
   public static final int[] attrSetX1 = new int[]{16842755, 16842960, 16842961};

   public static final int[] attrSetY1 = new int[]{16842755, 16842961};

   /**
    * All twelve entries are below twenty million, ending with the consecutive values 16844048 to
    * 16844051. The next number, 16844052, is the second entry of attrSetLowerA2.
    */
   public static final int[] attrSetZ1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

   public static final int[] attrSetLowerA2 = new int[]{16843173, 16844052};

   public static final int[] attrSetLowerB2 = new int[]{2130903089, 2130903156, 2130903178, 2130903408, 2130903429, 2130903647, 2130903648, 2130903649, 2130903650, 2130903961, 2130904027, 2130904028, 2130904031, 2130904326};

   /**
    * Eight entries. Every value except 2130903968 also appears, in the same relative order, in
    * attrSetR.
    */
   public static final int[] attrSetLowerC2 = new int[]{2130903813, 2130903814, 2130903815, 2130903963, 2130903965, 2130903966, 2130903968, 2130903970};

   /**
    * Begins with all ten values from 16843551 through 16843560. attrSetLowerE2 and attrSetLowerG2
    * leave 16843552 and 16843553 out of that run.
    */
   public static final int[] attrSetLowerD2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903433, 2130903602, 2130903933, 2130903935, 2130904301, 2130904303, 2130904305};

   /**
    * Holds 21 entries and matches attrSetLowerG2 in its first 16. From position 16, this array
    * runs 2130904328 to 2130904332 while attrSetLowerG2 runs 2130904327 to 2130904331. Position 16
    * is 2130904328 here and 2130904327 there, and position 20 is 2130904332 here and 2130904331
    * there.
    */
   public static final int[] attrSetLowerE2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903433, 2130903602, 2130903933, 2130903935, 2130904303, 2130904305, 2130904328, 2130904329, 2130904330, 2130904331, 2130904332};

   public static final int[] attrSetLowerF2 = new int[]{2130903433, 2130903471, 2130903602, 2130903695, 2130903935, 2130903979, 2130903981, 2130903982, 2130903983, 2130903984, 2130904078, 2130904303};

   public static final int[] attrSetLowerG2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903433, 2130903602, 2130903933, 2130903935, 2130904303, 2130904305, 2130904327, 2130904328, 2130904329, 2130904330, 2130904331};

   public static final int[] attrSetLowerH2 = new int[]{2130903602, 2130903935, 2130903936, 2130903937, 2130903952, 2130903954, 2130903955, 2130904307, 2130904308, 2130904309, 2130904321, 2130904322, 2130904323};

   /**
    * Shares the run from 2130903717 with attrSetB1 but skips 2130903751 as well as 2130903763.
    * 2130903751 appears in attrSetLowerH5. The array ends with 2130903867, 2130903873, 2130903882
    * and 2130903886, which attrSetA1, attrSetB1 and attrSetD1 do not hold.
    */
   public static final int[] attrSetLowerI2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903141, 2130903142, 2130903143, 2130903236, 2130903389, 2130903390, 2130903610, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903776, 2130903784, 2130903867, 2130903873, 2130903882, 2130903886};

   public static final int[] attrSetLowerJ2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903460, 2130903465, 2130903875, 2130904063};

   /**
    * The adjacent values 16842996 and 16842997, at positions 1 and 2, also appear side by side in
    * attrSetA1, attrSetB1, attrSetD1 and attrSetLowerI2.
    */
   public static final int[] attrSetLowerK2 = new int[]{16842931, 16842996, 16842997, 16843137};

   public static final int[] attrSetLowerL2 = new int[]{2130903651, 2130903655};

   public static final int[] attrSetLowerO2 = new int[]{16843436, 16843437};

   public static final int[] attrSetLowerP2 = new int[]{2130903114, 2130903115, 2130903116, 2130903117, 2130903121};

   public static final int[] attrSetLowerV2 = new int[]{2130903816, 2130903817, 2130903818, 2130903819, 2130903820, 2130903821};

   public static final int[] attrSetLowerW2 = new int[]{16843296, 16843916, 2130903484, 2130904071, 2130904072, 2130904073, 2130904074};

   /**
    * 22 entries. 16843191 to 16843194, at positions 1 to 4, are also the first four entries of
    * attrSetLowerO3.
    */
   public static final int[] attrSetE2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903121, 2130903122, 2130903417, 2130903492, 2130903633, 2130903635, 2130903636, 2130903637, 2130903639, 2130903640, 2130904025, 2130904047, 2130904055, 2130904116, 2130904117, 2130904276};

   /**
    * Four entries. 2130904044 and 2130904077 also occur in attrSetLowerK1, which places 2130904076
    * between them.
    */
   public static final int[] attrSetZ2 = new int[]{16842766, 2130903241, 2130904044, 2130904077};

   public static final int[] attrSetLowerE3 = new int[]{16843277, 2130903121, 2130903444, 2130903445, 2130903446, 2130903447, 2130903948, 2130904010, 2130904343, 2130904344, 2130904345};

   public static final int[] attrSetLowerO3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903667, 2130903679, 2130903680, 2130903687, 2130903688, 2130903693};

   /**
    * 2130904116 and 2130904117 appear as a pair here, and also in attrSetE2, attrSetF5 and
    * attrSetLowerS5.
    */
   public static final int[] attrSetLowerZ3 = new int[]{16843237, 2130903199, 2130903243, 2130903245, 2130903246, 2130903247, 2130903248, 2130904025, 2130904047, 2130904055, 2130904107, 2130904116, 2130904117};

   public static final int[] attrSetA3 = new int[]{16843015, 2130903184, 2130903186, 2130903188, 2130903189, 2130903194, 2130903235, 2130903250, 2130903509, 2130903516, 2130904315};

   public static final int[] attrSetL3 = new int[]{2130904108, 2130904109};

   public static final int[] attrSetM3 = new int[]{2130903461, 2130903463, 2130903464, 2130903466, 2130903704};

   /**
    * Its two values are the entries at positions 5 and 10 of attrSetA3. The second, 2130904315,
    * also makes up attrSetF6 on its own.
    */
   public static final int[] attrSetN3 = new int[]{2130903194, 2130904315};

   public static final int[] attrSetQ3 = new int[]{2130904047, 2130904055};

   /**
    * Two runs: 2130904239 to 2130904242 at positions 0 to 3, and 2130904294 to 2130904296 at
    * positions 4 to 6.
    */
   public static final int[] attrSetT3 = new int[]{2130904239, 2130904240, 2130904241, 2130904242, 2130904294, 2130904295, 2130904296};

   /**
    * attrSetY3 differs from this array only at position 0, where it holds 16842804 and this array
    * holds 16843958. Positions 1 and 2 hold the same 16844159 and 2130903789 in both.
    */
   public static final int[] attrSetU3 = new int[]{16843958, 16844159, 2130903789};

   public static final int[] attrSetY3 = new int[]{16842804, 16844159, 2130903789};

   public static final int[] attrSetLowerC4 = new int[]{2130903121, 2130903284, 2130903696};

   public static final int[] attrSetLowerD4 = new int[]{2130903808, 2130903810, 2130903942, 2130904125, 2130904262};

   public static final int[] attrSetLowerJ4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

   /**
    * 23 entries, 13 of them below twenty million. Five of attrSetLowerJ4's six values also appear
    * here. 16843232 does not; this array holds 16843233 to 16843237 instead.
    */
   public static final int[] attrSetLowerK4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903088, 2130903393, 2130903639, 2130903640, 2130903950, 2130904061, 2130904284};

   public static final int[] attrSetLowerL4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903999, 2130904118};

   /**
    * Six consecutive values, so entry i is 2130903887 plus i. Entry 5 is 2130903892.
    */
   public static final int[] attrSetLowerM4 = new int[]{2130903887, 2130903888, 2130903889, 2130903890, 2130903891, 2130903892};

   public static final int[] attrSetLowerN4 = new int[]{2130903090, 2130903093, 2130903471, 2130903932, 2130903934, 2130903979, 2130904003, 2130904004, 2130904005, 2130904303};

   public static final int[] attrSetLowerO4 = new int[]{2130903953, 2130903956};

   public static final int[] attrSetLowerP4 = new int[]{2130903096, 2130903430, 2130903706, 2130903893, 2130903933, 2130904065};

   public static final int[] attrSetLowerQ4 = new int[]{2130903448, 2130903707};

   public static final int[] attrSetLowerR4 = new int[]{2130904167, 2130904168, 2130904169};

   public static final int[] attrSetLowerS4 = new int[]{16843093, 16843097, 16843173, 2130903812, 2130904047};

   public static final int[] attrSetLowerT4 = new int[]{2130903078, 2130903121, 2130903492, 2130903665, 2130903666, 2130903671, 2130903672, 2130903676, 2130903677, 2130903678, 2130903690, 2130903691, 2130903692, 2130903693, 2130903701, 2130903876};

   public static final int[] attrSetLowerU4 = new int[]{2130903613, 2130903674, 2130903878, 2130903963, 2130903968, 2130903970, 2130904047, 2130904055};

   /**
    * 36 entries. Several of its values, such as 2130903666, 2130903671, 2130903672, 2130903678 and
    * 2130903876, also appear in attrSetLowerT4. The two arrays are not the same, however, and
    * their positions do not correspond.
    */
   public static final int[] attrSetLowerV4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903162, 2130903463, 2130903464, 2130903482, 2130903492, 2130903613, 2130903666, 2130903668, 2130903670, 2130903671, 2130903672, 2130903673, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903689, 2130903691, 2130903693, 2130903694, 2130903876, 2130904047, 2130904055, 2130904119, 2130904120, 2130904121, 2130904122, 2130904285};

   public static final int[] attrSetLowerD5 = new int[]{2130903281, 2130904166};

   /**
    * 19 entries, ending with two consecutive runs: 2130904089 to 2130904093, and 2130904286 to
    * 2130904288.
    */
   public static final int[] attrSetLowerE5 = new int[]{2130903102, 2130903468, 2130903469, 2130903470, 2130903788, 2130903863, 2130903872, 2130903938, 2130903946, 2130903958, 2130904026, 2130904089, 2130904090, 2130904091, 2130904092, 2130904093, 2130904286, 2130904287, 2130904288};

   public static final int[] attrSetLowerF5 = new int[]{16843126, 16843465, 2130903960};

   public static final int[] attrSetLowerG5 = new int[]{2130904104};

   /**
    * Each of its five values also occurs in attrSetA1: 16842972, 16843551, 2130903751, 2130903933
    * and 2130904324.
    */
   public static final int[] attrSetLowerH5 = new int[]{16842972, 16843551, 2130903751, 2130903933, 2130904324};

   public static final int[] attrSetLowerI5 = new int[]{2130903844};

   public static final int[] attrSetLowerK5 = new int[]{2130903884, 2130904316};

   public static final int[] attrSetLowerL5 = new int[]{2130903962, 2130903969};

   public static final int[] attrSetLowerM5 = new int[]{16842948, 16842987, 16842993, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903708, 2130904024, 2130904084, 2130904095};

   public static final int[] attrSetLowerO5 = new int[]{2130903659};

   public static final int[] attrSetLowerQ5 = new int[]{2130903151};

   public static final int[] attrSetLowerS5 = new int[]{16842804, 16843087, 16843088, 2130903121, 2130903449, 2130903451, 2130903492, 2130903600, 2130903621, 2130903942, 2130904116, 2130904117, 2130904260};

   /**
    * 29 entries: seven smaller values at positions 0 to 6, then 22 larger ones. The adjacent pair
    * 16843087 and 16843088 also appears in attrSetLowerS5.
    */
   public static final int[] attrSetLowerT5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903091, 2130903092, 2130903104, 2130903111, 2130903121, 2130903286, 2130903383, 2130903450, 2130903609, 2130903613, 2130903621, 2130903641, 2130903705, 2130904006, 2130904007, 2130904037, 2130904038, 2130904039, 2130904123, 2130904132, 2130904314, 2130904325};

   /**
    * Ten entries: 2130903412 to 2130903422 with 2130903417 left out. That value appears in
    * attrSetE2.
    */
   public static final int[] attrSetLowerU5 = new int[]{2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422};

   public static final int[] attrSetF5 = new int[]{2130903400, 2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130904047, 2130904055, 2130904116, 2130904117};

   public static final int[] attrSetG5 = new int[]{16843039, 16843040, 16843840, 2130903121, 2130903146, 2130903411, 2130904047, 2130904055};

   /**
    * 25 entries: five values below twenty million at positions 0 to 4, then twenty larger ones
    * starting with 2130903611.
    */
   public static final int[] attrSetM5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903611, 2130903612, 2130903699, 2130903700, 2130903885, 2130904237, 2130904238, 2130904243, 2130904244, 2130904245, 2130904249, 2130904250, 2130904251, 2130904255, 2130904256, 2130904257, 2130904290, 2130904291, 2130904292, 2130904297};

   public static final int[] attrSetN5 = new int[]{2130904080, 2130904081, 2130904082};

   public static final int[] attrSetO5 = new int[]{16843039, 2130903076, 2130903094, 2130903118, 2130903121, 2130903122, 2130903492, 2130903864, 2130904047, 2130904055};

   /**
    * Four lower-range values, then 2130903994, which also appears in iconAttrs and attrSetX7.
    */
   public static final int[] attrSetZ5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903994};

   public static final int[] attrSetA6 = new int[]{16842960, 2130903391};

   public static final int[] attrSetB6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

   public static final int[] attrSetC6 = new int[]{16843161};

   public static final int[] attrSetD6 = new int[]{2130903452};

   public static final int[] attrSetE6 = new int[]{16843044, 16843045, 16843074, 2130904066, 2130904088, 2130904133, 2130904134, 2130904136, 2130904246, 2130904247, 2130904248, 2130904289, 2130904299, 2130904300};

   public static final int[] attrSetF6 = new int[]{2130904315};

   public static final int[] attrSetG6 = new int[]{16842754, 16842994, 16843087};

   /**
    * 27 entries. 2130904137 to 2130904158 run unbroken at positions 0 to 21. After that come
    * 2130904160, 2130904161 and 2130904163 to 2130904165, so entry i equals 2130904137 plus i only
    * up to position 21.
    */
   public static final int[] attrSetH6 = new int[]{2130904137, 2130904138, 2130904139, 2130904140, 2130904141, 2130904142, 2130904143, 2130904144, 2130904145, 2130904146, 2130904147, 2130904148, 2130904149, 2130904150, 2130904151, 2130904152, 2130904153, 2130904154, 2130904155, 2130904156, 2130904157, 2130904158, 2130904160, 2130904161, 2130904163, 2130904164, 2130904165};

   /**
    * Twelve smaller values, then four larger ones. 16842901 and 16842904 also occur in
    * attrSetLowerV0.
    */
   public static final int[] attrSetI6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903588, 2130903597, 2130904170, 2130904225};

   public static final int[] attrSetLowerW6 = new int[]{2130904220};

   /**
    * 74 entries. 2130903167 to 2130903177 run unbroken at positions 7 to 17, so position 7 plus k
    * holds 2130903167 plus k for k from 0 to 10.
    */
   public static final int[] attrSetLowerY6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903431, 2130903432, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903517, 2130903518, 2130903521, 2130903615, 2130903616, 2130903617, 2130903618, 2130903624, 2130903625, 2130903626, 2130903627, 2130903974, 2130903975, 2130903976, 2130903977, 2130903978, 2130903987, 2130903988, 2130903989, 2130903996, 2130903997, 2130903998, 2130904047, 2130904055, 2130904097, 2130904098, 2130904099, 2130904100, 2130904101, 2130904102, 2130904103, 2130904129, 2130904130, 2130904131};

   public static final int[] attrSetT7 = new int[]{16842804, 2130903506, 2130903507};

   /**
    * Holds 2130903394 through 2130903399, six consecutive values that iconAttrs also holds in the
    * same order.
    */
   public static final int[] attrSetX7 = new int[]{16842927, 16843072, 2130903185, 2130903294, 2130903295, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903807, 2130903809, 2130903865, 2130903876, 2130903940, 2130903941, 2130903994, 2130904124, 2130904126, 2130904127, 2130904261, 2130904265, 2130904266, 2130904267, 2130904268, 2130904269, 2130904270, 2130904272, 2130904273};

   public static final int[] attrSetY7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903121};

   /**
    * Twelve entries: 16843552 to 16843560, then 16843770, 16843840 and 2130904301. Compared with
    * the opening of attrSetLowerD2, it lacks 16843551.
    */
   public static final int[] attrSetZ7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904301};

   public static final int[] attrSetA8 = new int[]{16842960, 2130903110, 2130903387, 2130903388, 2130903487, 2130903707, 2130903930, 2130903979, 2130904096, 2130904302, 2130904304};

   public static final int[] attrSetB8 = new int[]{2130903391, 2130904019, 2130904020, 2130904021, 2130904022};

   public static final int[] attrSetC8 = new int[]{16842752, 16842970, 2130903964, 2130903967, 2130904235};

   public static final int[] attrSetD8 = new int[]{16842964, 2130903121, 2130903122};

   /**
    * Its single value, 16842948, is the first entry of attrSetA1, attrSetB1, attrSetD1,
    * attrSetLowerI2 and attrSetLowerM5. It also sits at position 1 of attrSetLowerJ2.
    */
   public static final int[] attrSetE8 = new int[]{16842948};

   /**
    * 16842960, at position 0, also opens attrSetA6, attrSetA8 and attrSetLowerI. The adjacent
    * values 16842994 and 16842995 follow it, and the first of these also appears in switchAttrs
    * and attrSetG6.
    */
   public static final int[] attrSetF8 = new int[]{16842960, 16842994, 16842995};

}
