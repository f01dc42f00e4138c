package com.drateno.townsmen7free;

/**
 * Raw IDs use type byte 0x05, and the two splash logos are the only entries. Opening one reads the
 * packaged file as a stream.
 */
public final class R$raw {

		public static final int youdaoyi_splashlogo=0x7f050000;
		public static final int youdaoyi_splashlogo2=0x7f050001;
}
