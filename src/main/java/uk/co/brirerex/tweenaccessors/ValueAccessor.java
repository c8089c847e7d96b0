/*
 * Lets the tween engine animate a Value: whatever the tween type, one float is copied out (count
 * 1) and written back.
 */
package uk.co.brirerex.tweenaccessors;

import aurelienribon.tweenengine.TweenAccessor;

public class ValueAccessor implements TweenAccessor<Value> {

	//*	tween functions	*//
	@Override
	public int getValues (Value target, int tweenType, float[] returnValues) {
		returnValues[0] = target.getValue();
		return 1;
	}

	@Override
	public void setValues (Value target, int tweenType, float[] newValues) {
		target.setValue(newValues[0]);
	}
}
