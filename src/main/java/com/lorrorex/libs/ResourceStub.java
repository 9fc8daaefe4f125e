/*
 * Declares an empty final class with no members.
 */
package com.lorrorex.libs;

public final class ResourceStub {
}
