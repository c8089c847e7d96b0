/*
 * Holds shared graphics, a sound, three fonts and the high-score store in static fields. load must
 * run before any field is read, because each one stays null until then; dispose later frees the
 * texture, fonts and sound. All button regions and the game-over background are cut from one
 * texture, and the high score persists through libGDX Preferences.
 */
package uk.co.brirerex.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class AssetLoader {
    public static Texture texture;
    public static TextureRegion generalButtonUp;
    public static TextureRegion generalButtonDown;
    public static TextureRegion playButtonUp;
    public static TextureRegion playButtonDown;
    public static TextureRegion replayButtonUp;
    public static TextureRegion replayButtonDown;
    public static TextureRegion menuButtonUp;
    public static TextureRegion menuButtonDown;
    public static TextureRegion gameOverBackground;

    public static BitmapFont font;
    public static BitmapFont smallFont;
    public static BitmapFont smallFontBold;

    private static Preferences preferences;

    public static Sound coin;

    public static void load() {
        texture = new Texture(Gdx.files.internal("texture.png"));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Each button state is a 150 by 160 pixel cell of the sheet, and the background at 0,0
        // spans 320 by 160. All regions share texture, so disposing it invalidates every region.
        generalButtonUp = new TextureRegion(texture, 0, 161, 150, 160);
        generalButtonDown = new TextureRegion(texture, 321, 0, 150, 160);

        playButtonUp = new TextureRegion(texture, 302, 161, 150, 160);
        playButtonDown = new TextureRegion(texture, 151, 322, 150, 160);

        replayButtonUp = new TextureRegion(texture, 302, 322, 150, 160);
        replayButtonDown = new TextureRegion(texture, 472, 0, 150, 160);

        menuButtonUp = new TextureRegion(texture, 151, 161, 150, 160);
        menuButtonDown = new TextureRegion(texture, 0, 322, 150, 160);

        gameOverBackground = new TextureRegion(texture, 0, 0, 320, 160);

        coin = Gdx.audio.newSound(Gdx.files.internal("coin.wav"));

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("GOTHICB.TTF"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.magFilter = Texture.TextureFilter.Linear;
        parameter.minFilter = Texture.TextureFilter.Linear;
        parameter.size = 72;
        font = generator.generateFont(parameter);
        // parameter is reused, so this size of 36 also applies to smallFont, which makes it the
        // regular face at the same size as smallFontBold.
        parameter.size = 36;
        smallFontBold = generator.generateFont(parameter);
        // The generator can be disposed once generation is done, because the generated fonts keep
        // their own glyph textures.
        generator.dispose();

        generator = new FreeTypeFontGenerator(Gdx.files.internal("GOTHIC.TTF"));
        smallFont = generator.generateFont(parameter);
        generator.dispose();

        preferences = Gdx.app.getPreferences("BrireRex");

        if (!preferences.contains("Highscore")) {
            // This default is written to memory only and reaches storage at the next flush, such
            // as the one in setHighscore.
            preferences.putInteger("Highscore", 0);
        }
    }

    public static void setHighscore(int score) {
        // The score is overwritten without any comparison, so the caller decides whether it beats
        // the stored value.
        preferences.putInteger("Highscore", score);
        preferences.flush();
    }

    public static int getHighscore() {
        return preferences.getInteger("Highscore");
    }

    public static void dispose() {
        texture.dispose();
        font.dispose();
        smallFont.dispose();
        smallFontBold.dispose();
        coin.dispose();
    }
}
