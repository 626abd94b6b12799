/*
 * Maps resource kinds to integer identifiers through nested classes of constants, and describes
 * attribute groups in styleable as int arrays of attribute identifiers with companion index
 * constants. Within every kind from attr to style, the values ascend in declaration order. The
 * styleable arrays reuse attr values declared here, so an attr entry, its slot in an array and the
 * index constant for that slot must change together.
 */
package app.pageindicator.res;

/**
 * Has no members of its own; each nested class stands for one resource kind.
 */
public final class Resources2 {

  /**
   * 35 attribute identifiers, with consecutive runs such as c through l and o through F; the
   * styleable arrays below repeat these exact values.
   */
  public static final class attr {
    public static final int a = 2130968628; public static final int b = 2130969148; public static final int c = 2130969150; public static final int d = 2130969151; public static final int e = 2130969152; public static final int f = 2130969153; public static final int g = 2130969154; public static final int h = 2130969155; public static final int i = 2130969156; public static final int j = 2130969157; public static final int k = 2130969158; public static final int l = 2130969159; public static final int m = 2130969255; public static final int n = 2130969499; public static final int o = 2130969538; public static final int p = 2130969539; public static final int q = 2130969540; public static final int r = 2130969541; public static final int s = 2130969542; public static final int t = 2130969543; public static final int u = 2130969544; public static final int v = 2130969545; public static final int w = 2130969546; public static final int x = 2130969547; public static final int y = 2130969548; public static final int z = 2130969549; public static final int A = 2130969550; public static final int B = 2130969551; public static final int C = 2130969552; public static final int D = 2130969553; public static final int E = 2130969554; public static final int F = 2130969555; public static final int G = 2130969578; public static final int H = 2130969636; public static final int I = 2130969890;
  }

  /**
   * Eight boolean identifiers in ascending order.
   */
  public static final class bool {
    public static final int a = 2131099678; public static final int b = 2131099679; public static final int c = 2131099702; public static final int d = 2131099703; public static final int e = 2131100474; public static final int f = 2131100475; public static final int g = 2131100491; public static final int h = 2131100496;
  }

  /**
   * 22 color identifiers in two consecutive runs, a through g and h through v.
   */
  public static final class color {
    public static final int a = 2131165273; public static final int b = 2131165274; public static final int c = 2131165275; public static final int d = 2131165276; public static final int e = 2131165277; public static final int f = 2131165278; public static final int g = 2131165279; public static final int h = 2131165965; public static final int i = 2131165966; public static final int j = 2131165967; public static final int k = 2131165968; public static final int l = 2131165969; public static final int m = 2131165970; public static final int n = 2131165971; public static final int o = 2131165972; public static final int p = 2131165973; public static final int q = 2131165974; public static final int r = 2131165975; public static final int s = 2131165976; public static final int t = 2131165977; public static final int u = 2131165978; public static final int v = 2131165979;
  }

  /**
   * 18 drawable identifiers; a through f and g through r each form a consecutive run.
   */
  public static final class drawable {
    public static final int a = 2131230993; public static final int b = 2131230994; public static final int c = 2131230995; public static final int d = 2131230996; public static final int e = 2131230997; public static final int f = 2131230998; public static final int g = 2131231103; public static final int h = 2131231104; public static final int i = 2131231105; public static final int j = 2131231106; public static final int k = 2131231107; public static final int l = 2131231108; public static final int m = 2131231109; public static final int n = 2131231110; public static final int o = 2131231111; public static final int p = 2131231112; public static final int q = 2131231113; public static final int r = 2131231114;
  }

  /**
   * 88 view identifiers named a to z, then A to Z, then a0 onward in the same letter order; a
   * through G hold consecutive values.
   */
  public static final class id {
    public static final int a = 2131361823; public static final int b = 2131361824; public static final int c = 2131361825; public static final int d = 2131361826; public static final int e = 2131361827; public static final int f = 2131361828; public static final int g = 2131361829; public static final int h = 2131361830; public static final int i = 2131361831; public static final int j = 2131361832; public static final int k = 2131361833; public static final int l = 2131361834; public static final int m = 2131361835; public static final int n = 2131361836; public static final int o = 2131361837; public static final int p = 2131361838; public static final int q = 2131361839; public static final int r = 2131361840; public static final int s = 2131361841; public static final int t = 2131361842; public static final int u = 2131361843; public static final int v = 2131361844; public static final int w = 2131361845; public static final int x = 2131361846; public static final int y = 2131361847; public static final int z = 2131361848; public static final int A = 2131361849; public static final int B = 2131361850; public static final int C = 2131361851; public static final int D = 2131361852; public static final int E = 2131361853; public static final int F = 2131361854; public static final int G = 2131361855; public static final int H = 2131361869; public static final int I = 2131361872; public static final int J = 2131361873; public static final int K = 2131361879; public static final int L = 2131361880; public static final int M = 2131361920; public static final int N = 2131361921; public static final int O = 2131361931; public static final int P = 2131361980; public static final int Q = 2131361994; public static final int R = 2131362028; public static final int S = 2131362064; public static final int T = 2131362087; public static final int U = 2131362107; public static final int V = 2131362144; public static final int W = 2131362147; public static final int X = 2131362150; public static final int Y = 2131362202; public static final int Z = 2131362206; public static final int a0 = 2131362285; public static final int b0 = 2131362286; public static final int c0 = 2131362496; public static final int d0 = 2131362497; public static final int e0 = 2131362499; public static final int f0 = 2131362501; public static final int g0 = 2131362502; public static final int h0 = 2131362503; public static final int i0 = 2131362507; public static final int j0 = 2131362566; public static final int k0 = 2131362567; public static final int l0 = 2131362600; public static final int m0 = 2131362601; public static final int n0 = 2131362647; public static final int o0 = 2131362681; public static final int p0 = 2131362691; public static final int q0 = 2131362692; public static final int r0 = 2131362693; public static final int s0 = 2131362694; public static final int t0 = 2131362695; public static final int u0 = 2131362696; public static final int v0 = 2131362697; public static final int w0 = 2131362698; public static final int x0 = 2131362699; public static final int y0 = 2131362700; public static final int z0 = 2131362701; public static final int A0 = 2131362702; public static final int B0 = 2131362703; public static final int C0 = 2131362711; public static final int D0 = 2131362712; public static final int E0 = 2131362731; public static final int F0 = 2131362732; public static final int G0 = 2131362739; public static final int H0 = 2131362915; public static final int I0 = 2131362956; public static final int J0 = 2131362982;
  }

  /**
   * A single integer resource identifier.
   */
  public static final class integer {
    public static final int a = 2131427399;
  }

  /**
   * Seven layout identifiers, ascending like every other group from attr to style.
   */
  public static final class layout {
    public static final int a = 2131558443; public static final int b = 2131558623; public static final int c = 2131558624; public static final int d = 2131558640; public static final int e = 2131558641; public static final int f = 2131558645; public static final int g = 2131558646;
  }

  /**
   * Eight string identifiers; a through g are consecutive and h stands apart.
   */
  public static final class string {
    public static final int a = 2131951654; public static final int b = 2131951655; public static final int c = 2131951656; public static final int d = 2131951657; public static final int e = 2131951658; public static final int f = 2131951659; public static final int g = 2131951660; public static final int h = 2131951868;
  }

  /**
   * Seven style identifiers in ascending order.
   */
  public static final class style {
    public static final int a = 2132017666; public static final int b = 2132017667; public static final int c = 2132017669; public static final int d = 2132017672; public static final int e = 2132017674; public static final int f = 2132018046; public static final int g = 2132018047;
  }

  /**
   * Each int[] lists attribute identifiers in ascending order, and the int constants named right
   * after it in the letter order are positions in that array, so the same index value recurs
   * across arrays: A and L are both 8, A indexing r and L indexing C.
   */
  public static final class styleable {
    /**
     * Example: r[A] is r[8], which is 2130969159, the value of attr.l; j[k] is j[0], the value of
     * attr.c.
     */
    public static final int A = 8; public static final int B = 9; public static final int D = 0; public static final int E = 1; public static final int F = 2; public static final int G = 3; public static final int H = 4; public static final int I = 5; public static final int J = 6; public static final int K = 7; public static final int L = 8; public static final int M = 9; public static final int N = 10; public static final int O = 11; public static final int Q = 0; public static final int R = 1; public static final int b = 0; public static final int c = 1; public static final int e = 0; public static final int f = 1; public static final int g = 2; public static final int h = 3; public static final int i = 4; public static final int k = 0; public static final int l = 1; public static final int m = 2; public static final int n = 3; public static final int o = 4; public static final int p = 5; public static final int q = 6; public static final int s = 0; public static final int t = 1; public static final int u = 2; public static final int v = 3; public static final int w = 4; public static final int x = 5; public static final int y = 6; public static final int z = 7;
    /**
     * These eighteen index constants get their values in the static block instead of an
     * initializer, so unlike the constants above they are not compile-time constants and cannot
     * serve as switch case labels.
     */
    public static final int T; public static final int U; public static final int V; public static final int W; public static final int X; public static final int Y; public static final int Z; public static final int a0; public static final int b0; public static final int c0; public static final int d0; public static final int e0; public static final int f0; public static final int g0; public static final int h0; public static final int i0; public static final int j0; public static final int k0;
    /**
     * Each array's length equals the number of index constants that belong to it; for example C
     * has 12 entries, indexed by D through O.
     */
    public static final int[] a; public static final int[] d; public static final int[] j; public static final int[] r; public static final int[] C; public static final int[] P; public static final int[] S;

    static {
      // T through k0 take 0 through 17 in order, one for each entry of S.
      T = 0;
      U = 1;
      V = 2;
      W = 3;
      X = 4;
      Y = 5;
      Z = 6;
      a0 = 7;
      b0 = 8;
      c0 = 9;
      d0 = 10;
      e0 = 11;
      f0 = 12;
      g0 = 13;
      h0 = 14;
      i0 = 15;
      j0 = 16;
      k0 = 17;
      // a holds attr.G and attr.H, indexed by b and c.
      a = new int[]{2130969578, 2130969636};
      // d places three identifiers not declared in this class before attr.a and attr.m, which sit
      // at positions 3 and 4 and are reached through h and i.
      d = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969255};
      // j is attr.c through attr.i, seven consecutive values indexed by k through q.
      j = new int[]{2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156};
      // r opens with five identifiers not declared here, then attr.b, attr.j, attr.k, attr.l and
      // attr.I; s through z, then A and B, give positions 0 to 9.
      r = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969148, 2130969157, 2130969158,
          2130969159, 2130969890};
      // None of C's twelve entries is an attr value from this class; D through O index them.
      C = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
          16844049, 16844050, 16844051};
      // P shares its first entry with the first entry of d; Q and R index it.
      P = new int[]{16843173, 16844052};
      // S repeats attr.o through attr.F in declaration order, so inserting an entry would shift
      // the slot that every later constant from T to k0 points at.
      S = new int[]{2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544,
          2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552,
          2130969553, 2130969554, 2130969555};
    }
  }
}
