/*
 * Holds fixed integer identifiers as static final constants, grouped into nested classes by kind,
 * plus int arrays and zero-based position constants in StyleableIds. Nothing is computed at run
 * time. The int fields are compile-time constants, which Java copies into any class that reads
 * them, so a changed value reaches callers only after they are recompiled; the arrays are ordinary
 * objects shared through final references and are not copied this way.
 */
package app.res;

public final class ResourceIds {

  /**
   * Several of these twelve ids reappear as entries of the StyleableIds arrays, so changing one
   * here without the matching array entry makes the two disagree.
   */
  public static final class AttrIds {

    public static final int attrA = 2130968628;
    public static final int attrB = 2130969148;
    public static final int attrC = 2130969150;
    public static final int attrD = 2130969151;
    public static final int attrE = 2130969152;
    public static final int attrF = 2130969153;
    public static final int attrG = 2130969154;
    public static final int attrH = 2130969155;
    public static final int attrI = 2130969157;
    public static final int attrJ = 2130969158;
    public static final int attrK = 2130969159;
    public static final int attrL = 2130969890;
  }

  public static final class ColorIds {

    public static final int colorA = 2131100474;
    public static final int colorB = 2131100475;
    public static final int colorC = 2131100491;
    public static final int colorD = 2131100496;
  }

  public static final class DimenIds {

    public static final int dimenA = 2131165273;
    public static final int dimenB = 2131165274;
    public static final int dimenC = 2131165275;
    public static final int dimenD = 2131165276;
    public static final int dimenE = 2131165277;
    public static final int dimenF = 2131165278;
    public static final int dimenG = 2131165279;
    public static final int dimenH = 2131165965;
    public static final int dimenI = 2131165966;
    public static final int dimenJ = 2131165967;
    public static final int dimenK = 2131165968;
    public static final int dimenL = 2131165969;
    public static final int dimenM = 2131165970;
    public static final int dimenN = 2131165971;
    public static final int dimenO = 2131165972;
    public static final int dimenP = 2131165973;
    public static final int dimenQ = 2131165974;
    public static final int dimenR = 2131165975;
    public static final int dimenS = 2131165976;
    public static final int dimenT = 2131165977;
    public static final int dimenU = 2131165978;
    public static final int dimenV = 2131165979;
  }

  public static final class DrawableIds {

    public static final int drawableA = 2131231103;
    public static final int drawableB = 2131231104;
    public static final int drawableC = 2131231105;
    public static final int drawableD = 2131231106;
    public static final int drawableE = 2131231107;
    public static final int drawableF = 2131231108;
    public static final int drawableG = 2131231109;
    public static final int drawableH = 2131231110;
    public static final int drawableI = 2131231111;
    public static final int drawableJ = 2131231112;
    public static final int drawableK = 2131231113;
    public static final int drawableL = 2131231114;
  }

  /**
   * viewUpperA and viewUpperB are declared first but hold larger values than viewA to viewZ, so
   * declaration order is not numeric order.
   */
  public static final class ViewIds {

    public static final int viewUpperA = 2131362732;
    public static final int viewUpperB = 2131362739;
    public static final int viewA = 2131361869;
    public static final int viewB = 2131361872;
    public static final int viewC = 2131361873;
    public static final int viewD = 2131361879;
    public static final int viewE = 2131361880;
    public static final int viewF = 2131361920;
    public static final int viewG = 2131361931;
    public static final int viewH = 2131361980;
    public static final int viewI = 2131362107;
    public static final int viewJ = 2131362147;
    public static final int viewK = 2131362150;
    public static final int viewL = 2131362202;
    public static final int viewM = 2131362206;
    public static final int viewN = 2131362285;
    public static final int viewO = 2131362286;
    public static final int viewP = 2131362497;
    public static final int viewQ = 2131362499;
    public static final int viewR = 2131362501;
    public static final int viewS = 2131362502;
    public static final int viewT = 2131362566;
    public static final int viewU = 2131362567;
    public static final int viewV = 2131362700;
    public static final int viewW = 2131362701;
    public static final int viewX = 2131362702;
    public static final int viewY = 2131362711;
    public static final int viewZ = 2131362712;
  }

  public static final class LayoutIds {

    public static final int layoutA = 2131427399;
  }

  public static final class MenuIds {

    public static final int menuA = 2131558623;
    public static final int menuB = 2131558624;
    public static final int menuC = 2131558640;
    public static final int menuD = 2131558641;
    public static final int menuE = 2131558645;
    public static final int menuF = 2131558646;
  }

  public static final class PluralsIds {

    public static final int pluralA = 2131951868;
  }

  public static final class StringIds {

    public static final int stringA = 2132017666;
    public static final int stringB = 2132017667;
    public static final int stringC = 2132017669;
    public static final int stringD = 2132017672;
    public static final int stringE = 2132017674;
    public static final int stringF = 2132018046;
    public static final int stringG = 2132018047;
  }

  public static final class StyleableIds {

    /**
     * Its fourth entry equals AttrIds.attrA; indexR to indexV give its five positions.
     */
    public static final int[] GradientColorItem = { 16843173, 16843551, 16844359, 2130968628, 2130969255, };

    /**
     * The first six entries equal AttrIds.attrC to attrH in order; indexA to indexG cover its
     * seven positions.
     */
    public static final int[] GradientColor = { 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, };

    /**
     * Entries six to ten equal AttrIds.attrB and attrI to attrL; indexH to indexQ cover its ten
     * positions.
     */
    public static final int[] ColorStateListItem = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969148, 2130969157, 2130969158, 2130969159, 2130969890, };

    /**
     * Twelve entries, matched by indexW to indexH2.
     */
    public static final int[] ArrayList = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051, };

    /**
     * Two entries, the first also being the first entry of GradientColorItem; indexN and indexO
     * cover them.
     */
    public static final int[] AutoTransition = { 16843173, 16844052, };

    /**
     * Each run below counts from 0 to one less than the length of one array above, for example 0
     * to 6 for the seven entries of GradientColor. The runs are not in array order, but the five
     * lengths differ, so each run pairs with exactly one array; an index from a longer run used on
     * a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public static final int indexN = 0;
    public static final int indexO = 1;

    public static final int indexA = 0;
    public static final int indexB = 1;
    public static final int indexC = 2;
    public static final int indexD = 3;
    public static final int indexE = 4;
    public static final int indexF = 5;
    public static final int indexG = 6;

    public static final int indexH = 0;
    public static final int indexI = 1;
    public static final int indexJ = 2;
    public static final int indexK = 3;
    public static final int indexL = 4;
    public static final int indexM = 5;
    /**
     * indexN2 and indexO2 are separate from indexN and indexO above and hold 6 and 7.
     */
    public static final int indexN2 = 6;
    public static final int indexO2 = 7;
    public static final int indexP = 8;
    public static final int indexQ = 9;

    public static final int indexR = 0;
    public static final int indexS = 1;
    public static final int indexT = 2;
    public static final int indexU = 3;
    public static final int indexV = 4;

    public static final int indexW = 0;
    public static final int indexX = 1;
    public static final int indexY = 2;
    public static final int indexZ = 3;
    public static final int indexA2 = 4;
    public static final int indexB2 = 5;
    public static final int indexC2 = 6;
    public static final int indexD2 = 7;
    public static final int indexE2 = 8;
    public static final int indexF2 = 9;
    public static final int indexG2 = 10;
    public static final int indexH2 = 11;
  }
}
