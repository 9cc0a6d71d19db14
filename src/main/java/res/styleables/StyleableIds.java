/*
 * Holds five fixed arrays of attribute resource IDs shared by every caller; each array is in
 * ascending order, which obtainStyledAttributes requires.
 */
package res.styleables;

/***
 * Styleable attribute ID arrays.
 */
public final class StyleableIds {
	
	/**
	 * An ID's position in its array is the index used to read that attribute's value from the
	 * resulting TypedArray.
	 */
	public static final int[] ATTRS_GROUP_A = {
		16843173, 16843551, 16844359, 2130903087, 2130903609
	};
	
	public static final int[] ATTRS_GROUP_B = {
		2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514
	};
	
	public static final int[] ATTRS_GROUP_C = {
		16844082, 16844083, 16844095, 16844143, 16844144, 2130903506, 2130903515, 2130903516,
		2130903517, 2130904171
	};
	
	public static final int[] ATTRS_GROUP_D = {
		16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
		16844048, 16844049, 16844050, 16844051
	};
	
	public static final int[] ATTRS_GROUP_E = { 16843173, 16844052 };
}
