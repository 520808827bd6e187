package app.launcher;

public abstract class AttrIds {
  /**
   * Each array is in ascending order, as obtainStyledAttributes expects. Several ids appear in
   * more than one array.
   */
  public static final int[] colorAttrs = {
          2130968983, 2130968984, 2130968985, 2130968986, 2130968987,
          2130968988, 2130968991, 2130969580, 2130969623
  };

  public static final int[] cardAttrs = {
          2130968983, 2130968984, 2130968985, 2130968987,
          2130968988, 2130968989, 2130968990
  };

  public static final int[] shapeAttrs = {
          2130968958, 2130968983, 2130968984, 2130968985, 2130968987,
          2130968988, 2130968989, 2130968990, 2130969706
  };
}
