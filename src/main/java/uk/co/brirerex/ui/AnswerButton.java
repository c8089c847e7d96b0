/*
 * A SimpleButton that carries an element symbol and whether it is the right choice, and draws that
 * symbol centred in white over its texture. reset reuses the button for a new question without
 * touching its pressed state; newGame clears that state.
 */
package uk.co.brirerex.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import uk.co.brirerex.helpers.AssetLoader;

public class AnswerButton extends SimpleButton {

	//*	class variables	*//
	private boolean correct;
	private String symbol;

	//*	constructor	*//
	public AnswerButton (float x, float y, float width, float height, TextureRegion buttonUp, TextureRegion buttonDown, boolean correct, String symbol) {
		super(x, y, width, height, buttonUp, buttonDown);
		reset(symbol, correct);
	}

	//*	round functions	*//
	public void reset (String symbol, boolean correct) {
		this.symbol = symbol;
		this.correct = correct;
	}

	public void newGame () {
		isPressed = false;
	}

	public boolean isCorrect () {return correct;}

	public String getSymbol () {return symbol;}

	//*	drawing	*//
	@Override
	public void draw (SpriteBatch batch) {
		super.draw(batch);
		GlyphLayout layout = new GlyphLayout(AssetLoader.font, symbol);
		AssetLoader.font.setColor(Color.WHITE);
		// y is the text's top edge, so adding its height centres it: y 200, height 100 and text
		// height 20 give 260, with the text spanning 240 to 260.
		AssetLoader.font.draw(batch, symbol, bounds.x + (bounds.width - layout.width) / 2, bounds.y + (bounds.height + layout.height) / 2);
	}
}
