/*
 * One mutable float that ValueAccessor reads and writes.
 */
package uk.co.brirerex.tweenaccessors;

public class Value {

	//*	class variables	*//
	private float value;

	//*	accessors	*//
	public float getValue () {return value;}

	public void setValue (float value) {this.value = value;}
}
