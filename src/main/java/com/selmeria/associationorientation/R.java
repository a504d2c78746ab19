package com.selmeria.associationorientation;

public final class R {
}
