/*
 * Declares an empty interface: implementing it adds no methods or behavior.
 */
package com.nordenix.interfaces;

public interface SearchProducts{
}
