/*
 * Empty placeholder class with no fields or methods.
 */
package com.fendavia.lifeshare;

public class PaginatorCallAdapter {
}
