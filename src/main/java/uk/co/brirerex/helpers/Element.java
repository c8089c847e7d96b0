/*
 * Groups an element's name and correct symbol with an array of alternative symbols.
 */
package uk.co.brirerex.helpers;

public class Element {
    public final String name;
    public final String symbol;
    public final String[] wrongSymbols;

    public Element(String name, String symbol, String[] wrongSymbols) {
        this.name = name;
        this.symbol = symbol;
        this.wrongSymbols = wrongSymbols;
    }
}
