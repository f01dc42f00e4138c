package com.drateno.townsmen7free;

public final class R {
}
