package calranix.navigation.navigationbar;

/**
 * Shared mutable static state. colorPosition is the swatch index that Color_Adapter marks, starting at
 * the first color.
 */
public class Util {
	public static int colorPosition = 0;
	public static float a, b;
	public static int x, y;
	public static Boolean b1=false,b2=false,isbootcomplete = false;
}
