package com.drateno.townsmen7free;

/**
 * Integer IDs use type byte 0x0b. The values behind them are read at run time, so these fields
 * hold only the resource keys, not the column or row counts.
 */
public final class R$integer {
		public static final int drateno_mg_cols=0x7f0b0000;					//更多游戏，列表列数
		public static final int drateno_mg_rows=0x7f0b0001;					//更多游戏，列表行数
}
