package com.drateno.townsmen7free;

/**
 * Attribute IDs for reading PageIndicator XML attributes with obtainStyledAttributes.
 */
public final class R$styleable {		
		/**
		 * The position of each attribute in this array must equal the matching PageIndicator_*
		 * index below. Reordering one without the other makes TypedArray return the wrong
		 * attribute.
		 */
		public static final int[] PageIndicator = {
			R$attr.drawable, R$attr.selectedDrawable, R$attr.spacing, R$attr.num, R$attr.selectedPosition
		};
		/**
		 * Indices into the TypedArray, in the range 0 to 4. For example, getInt(PageIndicator_num,
		 * d) reads R$attr.num because num is at position 3.
		 */
		public static final int PageIndicator_drawable = 0;
		public static final int PageIndicator_selectedDrawable = 1;
		public static final int PageIndicator_spacing = 2;
		public static final int PageIndicator_num = 3;
		public static final int PageIndicator_selectedPosition = 4;
}
