/*
 * A rectangle button that shows its down texture while pressed. It reports a click only when a
 * press that began inside it also ends inside it. isTouchDown sets the pressed flag on a hit, and
 * isTouchUp always clears it, so a release anywhere ends the press.
 */
package uk.co.brirerex.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class SimpleButton {

	//*	class variables	*//
	protected Rectangle bounds;
	private TextureRegion buttonUp;
	private TextureRegion buttonDown;
	protected boolean isPressed = false;

	//*	constructor	*//
	public SimpleButton (float x, float y, float width, float height, TextureRegion buttonUp, TextureRegion buttonDown) {
		this.bounds = new Rectangle(x, y, width, height);
		this.buttonUp = buttonUp;
		this.buttonDown = buttonDown;
	}

	//*	drawing	*//
	public void draw (SpriteBatch batch) {
		batch.draw(isPressed ? buttonDown : buttonUp, bounds.x, bounds.y, bounds.width, bounds.height);
	}

	//*	input functions	*//
	public boolean isTouchDown (float x, float y) {
		if (bounds.contains(x, y)) {
			isPressed = true;
			return true;
		}
		return false;
	}

	public boolean isTouchUp (float x, float y) {
		boolean released = isPressed && bounds.contains(x, y);
		isPressed = false;
		return released;
	}
}
