package game.ui;

import graphics.AnimationFrame;

import graphics.Batch;

import app.characters.MoonType;

import app.sprite.IndexedPhysicsActor;

import widgets.ImageButton2;

import widgets.ProgressBar;

/**
 * Skin picker panel. It draws a backdrop, a three by two grid with one page of six skin icons, and
 * a large view of the skin at pendingIndex. It also positions two pairs of buttons and a progress
 * bar inside the same area. countLevel chooses the page, and pendingIndex chooses the large
 * sprite.
 */
public class MoonSprites extends FadingPanel {

	private ImageButton2 lowerButton;
	private ImageButton2 lowerButtonLeft;
	private ImageButton2 centerButton;
	private ImageButton2 centerButtonLeft;

	// Six skin slots: top row at iconX, bottom row at barX
	private ImageButton2 slotTopLeft;
	private ImageButton2 slotTopCenter;
	private ImageButton2 slotTopRight;
	private ImageButton2 slotBottomLeft;
	private ImageButton2 slotBottomCenter;
	private ImageButton2 slotBottomRight;

	private ProgressBar progressBar;

	float originX;
	float originY;
	/**
	 * In draw() these two are only used as y coordinates.
	 */
	float iconX;
	float barX;
	float spacing;
	/**
	 * These are the x coordinates of the left, center and right slot columns, shared by both rows.
	 */
	float columnX1;
	float columnX2;
	float columnX3;

	private final float baseScale;

	public int frameCount;
	public int frameIndex;

	// Page of skins currently shown (0..5)
	private int countLevel;
	// Skin shown in the large preview (1..36)
	private int pendingIndex;

	/**
	 * This is the large view for pendingIndex 1, the default skin. It is always positioned on page
	 * 0 and is never gated by isSelected.
	 */
	private IndexedPhysicsActor defaultFrontSprite;

	/**
	 * These are the large views for pendingIndex 2..6 (page 0), centered on the backdrop.
	 */
	private IndexedPhysicsActor blueMoonBackSprite;
	private IndexedPhysicsActor chifreMoonBackSprite;
	private IndexedPhysicsActor capaMoonBackSprite;
	private IndexedPhysicsActor caraMoonBackSprite;
	private IndexedPhysicsActor laraMoonBackSprite;

	/**
	 * This is the small icon in the top left slot of page 0.
	 */
	private IndexedPhysicsActor defaultBackSprite;

	/**
	 * These are the small icons for the remaining five slots of page 0, in grid order.
	 */
	private IndexedPhysicsActor blueMoonBack;
	private IndexedPhysicsActor chifreMoonBack;
	private IndexedPhysicsActor capaMoonBack;
	private IndexedPhysicsActor caraMoonBack;
	private IndexedPhysicsActor laraMoonBack;

	/**
	 * These are the large views for pendingIndex 7..12 (page 1).
	 */
	private IndexedPhysicsActor maskMoonFirst;
	private IndexedPhysicsActor jackMoonFirst;
	private IndexedPhysicsActor cogMoonFirst;
	private IndexedPhysicsActor punkMoonFirst;
	private IndexedPhysicsActor mushMoonFirst;
	private IndexedPhysicsActor peqMoonFirst;

	/**
	 * These are the small icons for page 1, in grid order from top left.
	 */
	private IndexedPhysicsActor maskMoonOverlaySprite;
	private IndexedPhysicsActor jackMoonSecond;
	private IndexedPhysicsActor cogMoonSecond;
	private IndexedPhysicsActor punkMoonSecond;
	private IndexedPhysicsActor mushMoonSecond;
	private IndexedPhysicsActor peqMoonOverlaySprite;

	/**
	 * These are the large views for pendingIndex 13..18 (page 2).
	 */
	private IndexedPhysicsActor cornMoon;
	private IndexedPhysicsActor pinMoon;
	private IndexedPhysicsActor pigMoon;
	private IndexedPhysicsActor coeMoon;
	private IndexedPhysicsActor casMoon;
	private IndexedPhysicsActor slotSprite30;

	/**
	 * These are the small icons for page 2, in grid order from top left.
	 */
	private IndexedPhysicsActor cornMoonOriginal;
	private IndexedPhysicsActor pinMoonOriginal;
	private IndexedPhysicsActor pigMoonOriginal;
	private IndexedPhysicsActor coeMoonGreen;
	private IndexedPhysicsActor casMoonGreen;
	private IndexedPhysicsActor slotSprite36;

	/**
	 * These are the large views for pendingIndex 19..24 (page 3).
	 */
	private IndexedPhysicsActor mechaMushPrimary;
	private IndexedPhysicsActor hamerPrimary;
	private IndexedPhysicsActor slotSprite39;
	private IndexedPhysicsActor mechaPunkPrimary;
	private IndexedPhysicsActor mechaHandPrimary;
	private IndexedPhysicsActor slotSprite42;

	/**
	 * These are the small icons for page 3, in grid order from top left.
	 */
	private IndexedPhysicsActor mechaMushOverlaySprite;
	private IndexedPhysicsActor hamerOverlaySprite;
	private IndexedPhysicsActor slotSprite45;
	private IndexedPhysicsActor mechaPunkOverlaySprite;
	private IndexedPhysicsActor mechaHandOverlaySprite;
	private IndexedPhysicsActor slotSprite48;

	/**
	 * These are the large views for pendingIndex 25..30 (page 4).
	 */
	private IndexedPhysicsActor bocaLeft;
	private IndexedPhysicsActor blueHairLeft;
	private IndexedPhysicsActor roboGreenSprite;
	private IndexedPhysicsActor roboModernSprite;
	private IndexedPhysicsActor bigHeadLeft;
	private IndexedPhysicsActor roboShieldSprite;

	/**
	 * These are the small icons for page 4, in grid order from top left.
	 */
	private IndexedPhysicsActor bocaOverlaySprite;
	private IndexedPhysicsActor blueHairOverlaySprite;
	private IndexedPhysicsActor roboGreenOverlaySprite;
	private IndexedPhysicsActor roboModernOverlaySprite;
	private IndexedPhysicsActor bigHeadOverlaySprite;
	private IndexedPhysicsActor roboShieldOverlaySprite;

	/**
	 * These are the large views for pendingIndex 31..36 (page 5). deathMask1 is index 34 and
	 * effectSprite4 is index 33, not declaration order.
	 */
	private IndexedPhysicsActor effectSprite1;
	private IndexedPhysicsActor effectSprite2;
	private IndexedPhysicsActor deathMask1;
	private IndexedPhysicsActor effectSprite4;
	private IndexedPhysicsActor effectSprite5;
	private IndexedPhysicsActor effectSprite6;

	/**
	 * These are the small icons for page 5. deathMask2 goes in the bottom left slot and
	 * effectSprite10 in the top right one.
	 */
	private IndexedPhysicsActor effectSprite7;
	private IndexedPhysicsActor effectSprite8;
	private IndexedPhysicsActor deathMask2;
	private IndexedPhysicsActor effectSprite10;
	private IndexedPhysicsActor effectSprite11;
	private IndexedPhysicsActor effectSprite12;

	private final ActionPopup dialogHost;

	/**
	 * In draw() these only scale lowerButton's offset from the center column and the bottom row.
	 */
	private float offsetX2;
	private float offsetY2;
	/**
	 * This is the size of the backdrop. Every large preview and centerButton is placed as a
	 * fraction of it.
	 */
	private float areaWidth;
	private float areaHeight;
	/**
	 * This is the backdrop texture, stretched over the whole area before anything else is drawn.
	 */
	private AnimationFrame slotBigTexture;

	public void draw(Batch batch) {

		// This call runs before anything else in draw(). Every slot, sprite, button and backdrop
		// position below is derived from originX, originY, areaWidth, areaHeight and the column
		// and row fields, so those values must be current first.
		computeLayout();

		// Slots are placed before the icon switch because each icon position reads the slot's
		// getX, getY, getWidth and getHeight. If the slots were moved after that switch, icons
		// would lag one frame behind their slots.
		slotTopLeft.setX(columnX1);
		slotTopLeft.setY(iconX);

		slotTopCenter.setX(columnX2);
		slotTopCenter.setY(iconX);

		slotTopRight.setX(columnX3);
		slotTopRight.setY(iconX);

		slotBottomLeft.setX(columnX1);
		slotBottomLeft.setY(barX);

		slotBottomCenter.setX(columnX2);
		slotBottomCenter.setY(barX);

		slotBottomRight.setX(columnX3);
		slotBottomRight.setY(barX);

		// The backdrop is drawn first and covers the rectangle from originX, originY sized
		// areaWidth by areaHeight. Everything drawn later in this method lands on top of it.
		batch.draw(slotBigTexture, originX, originY, areaWidth, areaHeight);

		// Place the slot icons of the current page
		switch (countLevel) {
		case 0:

			// The default skin has no isSelected gate anywhere. It is always positioned, always
			// drawn without the locked shader, and never replaced by a reward tooltip. Icon
			// centering works like this: x = slot x + half slot width - half rendered width. With
			// slot x 100, width 80 and a rendered width of 40, that gives 100 + 40 - 20 = 120. The
			// y factor 0.4 puts the icon's center at 40% of the slot height from the slot's y.
			// With slot y 300, height 100 and a rendered height of 30, that gives 300 + 40 - 15 =
			// 325.
			defaultBackSprite
					.setPositionX(slotTopLeft.getX() + slotTopLeft.getWidth() * 0.5f - defaultBackSprite.getRenderedX() * 0.5f);
			defaultBackSprite
					.setPositionY(slotTopLeft.getY() + slotTopLeft.getHeight() * 0.4f - defaultBackSprite.getRenderedY() * 0.5f);

			if (isSelected(MoonType.BLUEMOON)) {

				blueMoonBack.setPositionX(slotTopCenter.getX() + slotTopCenter.getWidth() * 0.5f - blueMoonBack.getRenderedX() * 0.5f);
				blueMoonBack.setPositionY(slotTopCenter.getY() + slotTopCenter.getHeight() * 0.4f - blueMoonBack.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.CHIFREMOON)) {

				chifreMoonBack.setPositionX(slotTopRight.getX() + slotTopRight.getWidth() * 0.5f - chifreMoonBack.getRenderedX() * 0.5f);
				chifreMoonBack.setPositionY(slotTopRight.getY() + slotTopRight.getHeight() * 0.37f - chifreMoonBack.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.CAPAMOON)) {

				capaMoonBack.setPositionX(slotBottomLeft.getX() + slotBottomLeft.getWidth() * 0.5f - capaMoonBack.getRenderedX() * 0.5f);
				capaMoonBack.setPositionY(slotBottomLeft.getY() + slotBottomLeft.getHeight() * 0.4f - capaMoonBack.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.CARAMOON)) {

				// The factor 0.56 instead of 0.5 moves this icon left of the slot's center by 6%
				// of its rendered width. For a rendered width of 50, that is 3 units.
				caraMoonBack.setPositionX(slotBottomCenter.getX() + slotBottomCenter.getWidth() * 0.5f - caraMoonBack.getRenderedX() * 0.56f);
				caraMoonBack.setPositionY(slotBottomCenter.getY() + slotBottomCenter.getHeight() * 0.4f - caraMoonBack.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.LARAMOON)) {

				laraMoonBack.setPositionX(slotBottomRight.getX() + slotBottomRight.getWidth() * 0.5f - laraMoonBack.getRenderedX() * 0.5f);
				laraMoonBack.setPositionY(slotBottomRight.getY() + slotBottomRight.getHeight() * 0.44f - laraMoonBack.getRenderedY() * 0.5f);
			}

			break;

		case 1:
			if (isSelected(MoonType.MASKMOON)) {

				maskMoonOverlaySprite.setPositionX(
						slotTopLeft.getX() + slotTopLeft.getWidth() * 0.5f - maskMoonOverlaySprite.getRenderedX() * 0.5f);
				maskMoonOverlaySprite
						.setPositionY(slotTopLeft.getY() + slotTopLeft.getHeight() * 0.4f - maskMoonOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.JACKMOON)) {

				jackMoonSecond
						.setPositionX(slotTopCenter.getX() + slotTopCenter.getWidth() * 0.5f - jackMoonSecond.getRenderedX() * 0.5f);
				jackMoonSecond.setPositionY(slotTopCenter.getY() + slotTopCenter.getHeight() * 0.4f - jackMoonSecond.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.COGUMOON)) {

				cogMoonSecond.setPositionX(slotTopRight.getX() + slotTopRight.getWidth() * 0.5f - cogMoonSecond.getRenderedX() * 0.5f);
				cogMoonSecond.setPositionY(slotTopRight.getY() + slotTopRight.getHeight() * 0.37f - cogMoonSecond.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.PUNKMOON)) {

				punkMoonSecond.setPositionX(slotBottomLeft.getX() + slotBottomLeft.getWidth() * 0.5f - punkMoonSecond.getRenderedX() * 0.5f);
				punkMoonSecond.setPositionY(slotBottomLeft.getY() + slotBottomLeft.getHeight() * 0.4f - punkMoonSecond.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.MUSHMOON)) {

				mushMoonSecond.setPositionX(slotBottomCenter.getX() + slotBottomCenter.getWidth() * 0.5f - mushMoonSecond.getRenderedX() * 0.5f);
				mushMoonSecond.setPositionY(slotBottomCenter.getY() + slotBottomCenter.getHeight() * 0.35f - mushMoonSecond.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.PEQMOON)) {

				peqMoonOverlaySprite
						.setPositionX(slotBottomRight.getX() + slotBottomRight.getWidth() * 0.5f - peqMoonOverlaySprite.getRenderedX() * 0.5f);
				peqMoonOverlaySprite
						.setPositionY(slotBottomRight.getY() + slotBottomRight.getHeight() * 0.4f - peqMoonOverlaySprite.getRenderedY() * 0.5f);
			}

			break;

		case 2:
			if (isSelected(MoonType.CORNMOON)) {

				cornMoonOriginal.setPositionX(slotTopLeft.getX() + slotTopLeft.getWidth() * 0.5f - cornMoonOriginal.getRenderedX() * 0.5f);
				cornMoonOriginal
						.setPositionY(slotTopLeft.getY() + slotTopLeft.getHeight() * 0.4f - cornMoonOriginal.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.PINMOON)) {

				pinMoonOriginal.setPositionX(slotTopCenter.getX() + slotTopCenter.getWidth() * 0.5f - pinMoonOriginal.getRenderedX() * 0.5f);
				pinMoonOriginal
						.setPositionY(slotTopCenter.getY() + slotTopCenter.getHeight() * 0.39f - pinMoonOriginal.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.PIGMOON)) {

				pigMoonOriginal.setPositionX(slotTopRight.getX() + slotTopRight.getWidth() * 0.5f - pigMoonOriginal.getRenderedX() * 0.5f);
				pigMoonOriginal
						.setPositionY(slotTopRight.getY() + slotTopRight.getHeight() * 0.38f - pigMoonOriginal.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.COEMOON)) {

				coeMoonGreen.setPositionX(slotBottomLeft.getX() + slotBottomLeft.getWidth() * 0.5f - coeMoonGreen.getRenderedX() * 0.5f);
				coeMoonGreen.setPositionY(slotBottomLeft.getY() + slotBottomLeft.getHeight() * 0.44f - coeMoonGreen.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.CASCOMOON)) {

				casMoonGreen.setPositionX(slotBottomCenter.getX() + slotBottomCenter.getWidth() * 0.5f - casMoonGreen.getRenderedX() * 0.5f);
				casMoonGreen.setPositionY(slotBottomCenter.getY() + slotBottomCenter.getHeight() * 0.4f - casMoonGreen.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.TOMAMOON)) {

				slotSprite36.setPositionX(slotBottomRight.getX() + slotBottomRight.getWidth() * 0.5f - slotSprite36.getRenderedX() * 0.5f);
				slotSprite36.setPositionY(slotBottomRight.getY() + slotBottomRight.getHeight() * 0.4f - slotSprite36.getRenderedY() * 0.5f);
			}
			break;

		case 3:
			if (isSelected(MoonType.MECHAMUSH)) {

				mechaMushOverlaySprite
						.setPositionX(slotTopLeft.getX() + slotTopLeft.getWidth() * 0.5f - mechaMushOverlaySprite.getRenderedX() * 0.5f);
				mechaMushOverlaySprite
						.setPositionY(slotTopLeft.getY() + slotTopLeft.getHeight() * 0.4f - mechaMushOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.HAMER)) {

				hamerOverlaySprite.setPositionX(slotTopCenter.getX() + slotTopCenter.getWidth() * 0.5f - hamerOverlaySprite.getRenderedX() * 0.5f);
				hamerOverlaySprite.setPositionY(slotTopCenter.getY() + slotTopCenter.getHeight() * 0.4f - hamerOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.ZORDE)) {

				slotSprite45.setPositionX(slotTopRight.getX() + slotTopRight.getWidth() * 0.5f - slotSprite45.getRenderedX() * 0.5f);
				slotSprite45.setPositionY(slotTopRight.getY() + slotTopRight.getHeight() * 0.4f - slotSprite45.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.MECHAPUNK)) {

				mechaPunkOverlaySprite
						.setPositionX(slotBottomLeft.getX() + slotBottomLeft.getWidth() * 0.5f - mechaPunkOverlaySprite.getRenderedX() * 0.5f);
				mechaPunkOverlaySprite.setPositionY(
						slotBottomLeft.getY() + slotBottomLeft.getHeight() * 0.425f - mechaPunkOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.MECHAHAND)) {

				mechaHandOverlaySprite
						.setPositionX(slotBottomCenter.getX() + slotBottomCenter.getWidth() * 0.5f - mechaHandOverlaySprite.getRenderedX() * 0.5f);
				mechaHandOverlaySprite
						.setPositionY(slotBottomCenter.getY() + slotBottomCenter.getHeight() * 0.53f - mechaHandOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.TRIDENT)) {

				slotSprite48.setPositionX(slotBottomRight.getX() + slotBottomRight.getWidth() * 0.5f - slotSprite48.getRenderedX() * 0.5f);
				slotSprite48.setPositionY(slotBottomRight.getY() + slotBottomRight.getHeight() * 0.38f - slotSprite48.getRenderedY() * 0.5f);
			}
			break;

		case 4:

			if (isSelected(MoonType.BOCA)) {

				bocaOverlaySprite
						.setPositionX(slotTopLeft.getX() + slotTopLeft.getWidth() * 0.5f - bocaOverlaySprite.getRenderedX() * 0.5f);
				bocaOverlaySprite
						.setPositionY(slotTopLeft.getY() + slotTopLeft.getHeight() * 0.44f - bocaOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.BLUEHAIR)) {

				blueHairOverlaySprite
						.setPositionX(slotTopCenter.getX() + slotTopCenter.getWidth() * 0.5f - blueHairOverlaySprite.getRenderedX() * 0.5f);
				blueHairOverlaySprite
						.setPositionY(slotTopCenter.getY() + slotTopCenter.getHeight() * 0.44f - blueHairOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.ROBOGREEN)) {

				roboGreenOverlaySprite
						.setPositionX(slotTopRight.getX() + slotTopRight.getWidth() * 0.5f - roboGreenOverlaySprite.getRenderedX() * 0.5f);
				roboGreenOverlaySprite
						.setPositionY(slotTopRight.getY() + slotTopRight.getHeight() * 0.44f - roboGreenOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.ROBOMODERN)) {

				roboModernOverlaySprite
						.setPositionX(slotBottomLeft.getX() + slotBottomLeft.getWidth() * 0.5f - roboModernOverlaySprite.getRenderedX() * 0.5f);
				roboModernOverlaySprite
						.setPositionY(slotBottomLeft.getY() + slotBottomLeft.getHeight() * 0.44f - roboModernOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.BIGHEAD)) {

				bigHeadOverlaySprite
						.setPositionX(slotBottomCenter.getX() + slotBottomCenter.getWidth() * 0.5f - bigHeadOverlaySprite.getRenderedX() * 0.5f);
				bigHeadOverlaySprite
						.setPositionY(slotBottomCenter.getY() + slotBottomCenter.getHeight() * 0.44f - bigHeadOverlaySprite.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.ROBOSHIELD)) {

				roboShieldOverlaySprite
						.setPositionX(slotBottomRight.getX() + slotBottomRight.getWidth() * 0.5f - roboShieldOverlaySprite.getRenderedX() * 0.5f);
				roboShieldOverlaySprite
						.setPositionY(slotBottomRight.getY() + slotBottomRight.getHeight() * 0.4f - roboShieldOverlaySprite.getRenderedY() * 0.5f);
			}

			break;

		case 5:

			if (isSelected(MoonType.GREENPIN)) {

				effectSprite7.setPositionX(slotTopLeft.getX() + slotTopLeft.getWidth() * 0.5f - effectSprite7.getRenderedX() * 0.5f);
				effectSprite7.setPositionY(slotTopLeft.getY() + slotTopLeft.getHeight() * 0.44f - effectSprite7.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.MASKPIN)) {

				effectSprite8.setPositionX(slotTopCenter.getX() + slotTopCenter.getWidth() * 0.5f - effectSprite8.getRenderedX() * 0.5f);
				effectSprite8.setPositionY(slotTopCenter.getY() + slotTopCenter.getHeight() * 0.44f - effectSprite8.getRenderedY() * 0.5f);
			}

			// On this page DEATHMASK sits in the bottom left slot and LEFEYE in the top right one.
			// The checks are not written in grid order. The tooltip calls and both draw switches
			// below use the same slot for each skin, so keep all three in step when moving a skin.
			if (isSelected(MoonType.DEATHMASK)) {

				deathMask2.setPositionX(slotBottomLeft.getX() + slotBottomLeft.getWidth() * 0.5f - deathMask2.getRenderedX() * 0.5f);
				deathMask2.setPositionY(slotBottomLeft.getY() + slotBottomLeft.getHeight() * 0.44f - deathMask2.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.LEFEYE)) {

				effectSprite10.setPositionX(slotTopRight.getX() + slotTopRight.getWidth() * 0.5f - effectSprite10.getRenderedX() * 0.5f);
				effectSprite10.setPositionY(slotTopRight.getY() + slotTopRight.getHeight() * 0.44f - effectSprite10.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.PURPLEMEC)) {

				effectSprite11.setPositionX(slotBottomCenter.getX() + slotBottomCenter.getWidth() * 0.5f - effectSprite11.getRenderedX() * 0.5f);
				effectSprite11.setPositionY(slotBottomCenter.getY() + slotBottomCenter.getHeight() * 0.46f - effectSprite11.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.SUBMOU)) {

				effectSprite12.setPositionX(slotBottomRight.getX() + slotBottomRight.getWidth() * 0.5f - effectSprite12.getRenderedX() * 0.5f);
				effectSprite12.setPositionY(slotBottomRight.getY() + slotBottomRight.getHeight() * 0.44f - effectSprite12.getRenderedY() * 0.5f);
			}

			break;

		default:
			break;

		}

		// Preview mode draws every slot sprite and runs unselected ones through the locked shader.
		// Outside preview mode, an unselected slot shows drawRewardTooltip for that slot and skin,
		// and its sprite is not drawn at all.
		if (game2.isPreviewMode()) {
			// Locked skins are drawn with the locked shader
			switch (countLevel) {

			case 0:
				defaultBackSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);

				if (isSelected(MoonType.BLUEMOON))
					blueMoonBack.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else {
					// The locked shader covers exactly one draw. Setting it back to null right
					// after keeps it from applying to the next slot's sprite. Every locked draw
					// below is bracketed by the same pair of calls, so a new slot must copy both
					// lines.
					batch.setShader(game2.getLockedShader());
					blueMoonBack.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}
				if (isSelected(MoonType.CHIFREMOON))
					chifreMoonBack.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else {
					batch.setShader(game2.getLockedShader());
					chifreMoonBack.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}
				if (isSelected(MoonType.CAPAMOON))
					capaMoonBack.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else {
					batch.setShader(game2.getLockedShader());
					capaMoonBack.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}
				if (isSelected(MoonType.CARAMOON))
					caraMoonBack.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else {
					batch.setShader(game2.getLockedShader());
					caraMoonBack.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}
				if (isSelected(MoonType.LARAMOON))
					laraMoonBack.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else {
					batch.setShader(game2.getLockedShader());
					laraMoonBack.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				break;
			case 1:

				if (isSelected(MoonType.MASKMOON)) {

					maskMoonOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);

				} else {
					batch.setShader(game2.getLockedShader());
					maskMoonOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.JACKMOON)) {

					jackMoonSecond.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);

				} else {
					batch.setShader(game2.getLockedShader());
					jackMoonSecond.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.COGUMOON)) {

					cogMoonSecond.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);

				} else {
					batch.setShader(game2.getLockedShader());
					cogMoonSecond.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.PUNKMOON)) {

					punkMoonSecond.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);

				} else {
					batch.setShader(game2.getLockedShader());
					punkMoonSecond.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.MUSHMOON)) {

					mushMoonSecond.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);

				} else {
					batch.setShader(game2.getLockedShader());
					mushMoonSecond.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.PEQMOON)) {

					peqMoonOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);

				} else {
					batch.setShader(game2.getLockedShader());
					peqMoonOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				break;
			case 2:
				if (isSelected(MoonType.CORNMOON)) {
					cornMoonOriginal.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					cornMoonOriginal.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}
				if (isSelected(MoonType.PINMOON)) {
					pinMoonOriginal.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					pinMoonOriginal.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}
				if (isSelected(MoonType.PIGMOON)) {
					pigMoonOriginal.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					pigMoonOriginal.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.COEMOON)) {
					coeMoonGreen.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					coeMoonGreen.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.CASCOMOON)) {
					casMoonGreen.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					casMoonGreen.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.TOMAMOON)) {
					slotSprite36.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					slotSprite36.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				break;
			case 3:
				if (isSelected(MoonType.MECHAMUSH)) {
					mechaMushOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					mechaMushOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}
				if (isSelected(MoonType.HAMER)) {
					hamerOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					hamerOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.ZORDE)) {
					slotSprite45.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					slotSprite45.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.MECHAPUNK)) {
					mechaPunkOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					mechaPunkOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}
				if (isSelected(MoonType.MECHAHAND)) {
					mechaHandOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					mechaHandOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}
				if (isSelected(MoonType.TRIDENT)) {
					slotSprite48.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					slotSprite48.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				break;
			case 4:

				if (isSelected(MoonType.BOCA)) {
					bocaOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					bocaOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.BLUEHAIR)) {
					blueHairOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					blueHairOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.ROBOGREEN)) {
					roboGreenOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					roboGreenOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.ROBOMODERN)) {
					roboModernOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					roboModernOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.BIGHEAD)) {
					bigHeadOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					bigHeadOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}
				if (isSelected(MoonType.ROBOSHIELD)) {
					roboShieldOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					roboShieldOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				break;
			case 5:

				if (isSelected(MoonType.GREENPIN)) {
					effectSprite7.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					effectSprite7.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.MASKPIN)) {
					effectSprite8.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					effectSprite8.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.DEATHMASK)) {
					deathMask2.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					deathMask2.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.LEFEYE)) {
					effectSprite10.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					effectSprite10.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.PURPLEMEC)) {
					effectSprite11.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					effectSprite11.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				if (isSelected(MoonType.SUBMOU)) {
					effectSprite12.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				} else {
					batch.setShader(game2.getLockedShader());
					effectSprite12.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
					batch.setShader(null);
				}

				break;

			default:
				break;
			}
		} else {

			// A reward tooltip replaces a locked icon in its slot. It receives the slot button, so
			// it follows the slot positions set at the top of draw().
			switch (countLevel) {

			case 0:
				defaultBackSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);

				if (isSelected(MoonType.BLUEMOON))
					blueMoonBack.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopCenter, MoonType.BLUEMOON);

				if (isSelected(MoonType.CHIFREMOON))
					chifreMoonBack.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopRight, MoonType.CHIFREMOON);

				if (isSelected(MoonType.CAPAMOON))
					capaMoonBack.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomLeft, MoonType.CAPAMOON);

				if (isSelected(MoonType.CARAMOON))
					caraMoonBack.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomCenter, MoonType.CARAMOON);

				if (isSelected(MoonType.LARAMOON))
					laraMoonBack.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomRight, MoonType.LARAMOON);

				break;
			case 1:

				if (isSelected(MoonType.MASKMOON))
					maskMoonOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopLeft, MoonType.MASKMOON);

				if (isSelected(MoonType.JACKMOON))
					jackMoonSecond.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopCenter, MoonType.JACKMOON);

				if (isSelected(MoonType.COGUMOON))
					cogMoonSecond.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopRight, MoonType.COGUMOON);

				if (isSelected(MoonType.PUNKMOON))
					punkMoonSecond.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomLeft, MoonType.PUNKMOON);

				if (isSelected(MoonType.MUSHMOON))
					mushMoonSecond.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomCenter, MoonType.MUSHMOON);

				if (isSelected(MoonType.PEQMOON))
					peqMoonOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomRight, MoonType.PEQMOON);

				break;
			case 2:

				if (isSelected(MoonType.CORNMOON))
					cornMoonOriginal.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopLeft, MoonType.CORNMOON);

				if (isSelected(MoonType.PINMOON))
					pinMoonOriginal.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopCenter, MoonType.PINMOON);

				if (isSelected(MoonType.PIGMOON))
					pigMoonOriginal.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopRight, MoonType.PIGMOON);

				if (isSelected(MoonType.COEMOON))
					coeMoonGreen.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomLeft, MoonType.COEMOON);

				if (isSelected(MoonType.CASCOMOON))
					casMoonGreen.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomCenter, MoonType.CASCOMOON);

				if (isSelected(MoonType.TOMAMOON))
					slotSprite36.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomRight, MoonType.TOMAMOON);
				break;
			case 3:

				if (isSelected(MoonType.MECHAMUSH))
					mechaMushOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopLeft, MoonType.MECHAMUSH);

				if (isSelected(MoonType.HAMER))
					hamerOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopCenter, MoonType.HAMER);

				if (isSelected(MoonType.ZORDE))
					slotSprite45.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopRight, MoonType.ZORDE);

				if (isSelected(MoonType.MECHAPUNK))
					mechaPunkOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomLeft, MoonType.MECHAPUNK);

				if (isSelected(MoonType.MECHAHAND))
					mechaHandOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomCenter, MoonType.MECHAHAND);

				if (isSelected(MoonType.TRIDENT))
					slotSprite48.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomRight, MoonType.TRIDENT);
				break;
			case 4:

				if (isSelected(MoonType.BOCA))
					bocaOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopLeft, MoonType.BOCA);

				if (isSelected(MoonType.BLUEHAIR))
					blueHairOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopCenter, MoonType.BLUEHAIR);

				if (isSelected(MoonType.ROBOGREEN))
					roboGreenOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopRight, MoonType.ROBOGREEN);

				if (isSelected(MoonType.ROBOMODERN))
					roboModernOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomLeft, MoonType.ROBOMODERN);

				if (isSelected(MoonType.BIGHEAD))
					bigHeadOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomCenter, MoonType.BIGHEAD);

				if (isSelected(MoonType.ROBOSHIELD))
					roboShieldOverlaySprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomRight, MoonType.ROBOSHIELD);
				break;
			case 5:
				if (isSelected(MoonType.GREENPIN))
					effectSprite7.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopLeft, MoonType.GREENPIN);

				if (isSelected(MoonType.MASKPIN))
					effectSprite8.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopCenter, MoonType.MASKPIN);

				if (isSelected(MoonType.DEATHMASK))
					deathMask2.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomLeft, MoonType.DEATHMASK);

				if (isSelected(MoonType.LEFEYE))
					effectSprite10.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotTopRight, MoonType.LEFEYE);

				if (isSelected(MoonType.PURPLEMEC))
					effectSprite11.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomCenter, MoonType.PURPLEMEC);

				if (isSelected(MoonType.SUBMOU))
					effectSprite12.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				else
					drawRewardTooltip(batch, slotBottomRight, MoonType.SUBMOU);

				break;

			default:
				break;

			}
		}

		// The lower button is offset from the center column and the bottom row. x = columnX2 + 0.7
		// * offsetX2 and y = barX - 0.8 * offsetY2. With columnX2 400, offsetX2 100, barX 200 and
		// offsetY2 50, that gives (470, 160).
		lowerButton.setX(columnX2 + offsetX2 * 0.7f);
		lowerButton.setY(barX - offsetY2 * 0.8f);

		// This button sits to the left of lowerButton with a gap of 5% of the cached width. It
		// must be placed after lowerButton. With lowerButton x 470, a width of 60 and a cached
		// width of 1000, its x is 470 - 60 - 50 = 360.
		lowerButtonLeft.setX(lowerButton.getX() - lowerButtonLeft.getWidth() - getCachedWidth() * 0.05f);
		lowerButtonLeft.setY(lowerButton.getY());

		// This button sits at 62% across the area and shares lowerButton's y. That is why it comes
		// after lowerButton. With originX 0 and areaWidth 600, its x is 372.
		centerButton.setX(originX + areaWidth * 0.62f);
		centerButton.setY(lowerButton.getY());

		// This uses the same gap rule as lowerButtonLeft, measured from centerButton, so it must
		// follow centerButton.
		centerButtonLeft.setX(centerButton.getX() - centerButtonLeft.getWidth() - getCachedWidth() * 0.05f);
		centerButtonLeft.setY(centerButton.getY());

		// The bar is centered across the area and vertically on lowerButtonLeft, so it depends on
		// that button already being placed. With originX 0, areaWidth 600 and a bar width of 200,
		// its x is 300 - 100 = 200.
		progressBar.setX(originX + areaWidth * 0.5f - progressBar.getWidth() / 2);
		progressBar.setY(lowerButtonLeft.getY() + lowerButtonLeft.getHeight() * 0.5f - progressBar.getHeight() * 0.5f);

		// Center the large preview sprites of the current page
		switch (countLevel) {

		// Large previews are centered on the area rather than on a slot. x = originX + half
		// areaWidth - half rendered width, and y sits at 40% of areaHeight. With originX 0,
		// areaWidth 600 and a rendered width of 120, x is 300 - 60 = 240.
		case 0:

			defaultFrontSprite
					.setPositionX(originX + areaWidth * 0.5f - defaultFrontSprite.getRenderedX() * 0.5f);
			defaultFrontSprite
					.setPositionY(originY + areaHeight * 0.4f - defaultFrontSprite.getRenderedY() * 0.5f);

			if (isSelected(MoonType.BLUEMOON)) {

				blueMoonBackSprite.setPositionX(
						originX + areaWidth * 0.5f - blueMoonBackSprite.getRenderedX() * 0.5f);
				blueMoonBackSprite
						.setPositionY(originY + areaHeight * 0.4f - blueMoonBackSprite.getRenderedY() * 0.5f);
			}
			if (isSelected(MoonType.CHIFREMOON)) {

				chifreMoonBackSprite.setPositionX(
						originX + areaWidth * 0.5f - chifreMoonBackSprite.getRenderedX() * 0.5f);
				chifreMoonBackSprite
						.setPositionY(originY + areaHeight * 0.4f - chifreMoonBackSprite.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.CAPAMOON)) {

				capaMoonBackSprite.setPositionX(
						originX + areaWidth * 0.5f - capaMoonBackSprite.getRenderedX() * 0.5f);
				capaMoonBackSprite
						.setPositionY(originY + areaHeight * 0.4f - capaMoonBackSprite.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.CARAMOON)) {

				caraMoonBackSprite.setPositionX(
						originX + areaWidth * 0.5f - caraMoonBackSprite.getRenderedX() * 0.5f);
				caraMoonBackSprite
						.setPositionY(originY + areaHeight * 0.4f - caraMoonBackSprite.getRenderedY() * 0.5f);
			}

			// This sprite sits at 0.42 of the area height instead of the 0.4 used by the rest of
			// page 0. With areaHeight 500 that is 10 units further along y.
			if (isSelected(MoonType.LARAMOON)) {

				laraMoonBackSprite.setPositionX(
						originX + areaWidth * 0.5f - laraMoonBackSprite.getRenderedX() * 0.5f);
				laraMoonBackSprite
						.setPositionY(originY + areaHeight * 0.42f - laraMoonBackSprite.getRenderedY() * 0.5f);
			}

			break;
		case 1:

			if (isSelected(MoonType.MASKMOON)) {

				maskMoonFirst.setPositionX(
						originX + areaWidth * 0.5f - maskMoonFirst.getRenderedX() * 0.5f);
				maskMoonFirst
						.setPositionY(originY + areaHeight * 0.4f - maskMoonFirst.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.JACKMOON)) {

				jackMoonFirst.setPositionX(
						originX + areaWidth * 0.5f - jackMoonFirst.getRenderedX() * 0.5f);
				jackMoonFirst
						.setPositionY(originY + areaHeight * 0.4f - jackMoonFirst.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.COGUMOON)) {

				cogMoonFirst.setPositionX(
						originX + areaWidth * 0.5f - cogMoonFirst.getRenderedX() * 0.5f);
				cogMoonFirst.setPositionY(
						originY + areaHeight * 0.38f - cogMoonFirst.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.PUNKMOON)) {

				punkMoonFirst.setPositionX(
						originX + areaWidth * 0.5f - punkMoonFirst.getRenderedX() * 0.5f);
				punkMoonFirst
						.setPositionY(originY + areaHeight * 0.4f - punkMoonFirst.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.MUSHMOON)) {

				mushMoonFirst.setPositionX(
						originX + areaWidth * 0.5f - mushMoonFirst.getRenderedX() * 0.5f);
				mushMoonFirst
						.setPositionY(originY + areaHeight * 0.4f - mushMoonFirst.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.PEQMOON)) {

				peqMoonFirst.setPositionX(
						originX + areaWidth * 0.5f - peqMoonFirst.getRenderedX() * 0.5f);
				peqMoonFirst
						.setPositionY(originY + areaHeight * 0.4f - peqMoonFirst.getRenderedY() * 0.5f);
			}

			break;
		case 2:

			if (isSelected(MoonType.CORNMOON)) {

				cornMoon.setPositionX(originX + areaWidth * 0.5f - cornMoon.getRenderedX() * 0.5f);
				cornMoon.setPositionY(originY + areaHeight * 0.4f - cornMoon.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.PINMOON)) {

				pinMoon.setPositionX(originX + areaWidth * 0.5f - pinMoon.getRenderedX() * 0.5f);
				pinMoon.setPositionY(originY + areaHeight * 0.4f - pinMoon.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.PIGMOON)) {

				pigMoon.setPositionX(originX + areaWidth * 0.5f - pigMoon.getRenderedX() * 0.5f);
				pigMoon.setPositionY(originY + areaHeight * 0.4f - pigMoon.getRenderedY() * 0.5f);
			}
			if (isSelected(MoonType.COEMOON)) {

				coeMoon.setPositionX(originX + areaWidth * 0.5f - coeMoon.getRenderedX() * 0.5f);
				coeMoon.setPositionY(originY + areaHeight * 0.4f - coeMoon.getRenderedY() * 0.5f);
			}
			if (isSelected(MoonType.CASCOMOON)) {

				casMoon.setPositionX(originX + areaWidth * 0.5f - casMoon.getRenderedX() * 0.5f);
				casMoon.setPositionY(originY + areaHeight * 0.4f - casMoon.getRenderedY() * 0.5f);
			}
			if (isSelected(MoonType.TOMAMOON)) {

				slotSprite30.setPositionX(originX + areaWidth * 0.5f - slotSprite30.getRenderedX() * 0.5f);
				slotSprite30.setPositionY(originY + areaHeight * 0.4f - slotSprite30.getRenderedY() * 0.5f);
			}

			break;
		case 3:

			if (isSelected(MoonType.MECHAMUSH)) {

				mechaMushPrimary.setPositionX(originX + areaWidth * 0.5f - mechaMushPrimary.getRenderedX() * 0.5f);
				mechaMushPrimary.setPositionY(originY + areaHeight * 0.4f - mechaMushPrimary.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.HAMER)) {

				hamerPrimary.setPositionX(originX + areaWidth * 0.5f - hamerPrimary.getRenderedX() * 0.5f);
				hamerPrimary.setPositionY(originY + areaHeight * 0.4f - hamerPrimary.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.ZORDE)) {

				// The last four large sprites of page 3 use 0.47 instead of 0.5. This moves their
				// center left by 3% of areaWidth, which is 18 units when areaWidth is 600. Their y
				// factors also differ from the usual 0.4: 0.45, 0.45, 0.53 and 0.41.
				slotSprite39.setPositionX(originX + areaWidth * 0.47f - slotSprite39.getRenderedX() * 0.5f);
				slotSprite39.setPositionY(originY + areaHeight * 0.45f - slotSprite39.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.MECHAPUNK)) {

				mechaPunkPrimary
						.setPositionX(originX + areaWidth * 0.47f - mechaPunkPrimary.getRenderedX() * 0.5f);
				mechaPunkPrimary
						.setPositionY(originY + areaHeight * 0.45f - mechaPunkPrimary.getRenderedY() * 0.5f);
			}
			if (isSelected(MoonType.MECHAHAND)) {

				mechaHandPrimary
						.setPositionX(originX + areaWidth * 0.47f - mechaHandPrimary.getRenderedX() * 0.5f);
				mechaHandPrimary
						.setPositionY(originY + areaHeight * 0.53f - mechaHandPrimary.getRenderedY() * 0.5f);
			}
			if (isSelected(MoonType.TRIDENT)) {

				slotSprite42.setPositionX(originX + areaWidth * 0.47f - slotSprite42.getRenderedX() * 0.5f);
				slotSprite42.setPositionY(originY + areaHeight * 0.41f - slotSprite42.getRenderedY() * 0.5f);
			}

			break;

		case 4:

			if (isSelected(MoonType.BOCA)) {

				bocaLeft.setPositionX(originX + areaWidth * 0.5f - bocaLeft.getRenderedX() * 0.5f);
				bocaLeft.setPositionY(originY + areaHeight * 0.4f - bocaLeft.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.BLUEHAIR)) {

				blueHairLeft.setPositionX(originX + areaWidth * 0.5f - blueHairLeft.getRenderedX() * 0.5f);
				blueHairLeft.setPositionY(originY + areaHeight * 0.4f - blueHairLeft.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.ROBOGREEN)) {

				roboGreenSprite.setPositionX(originX + areaWidth * 0.5f - roboGreenSprite.getRenderedX() * 0.5f);
				roboGreenSprite.setPositionY(originY + areaHeight * 0.4f - roboGreenSprite.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.ROBOMODERN)) {

				roboModernSprite
						.setPositionX(originX + areaWidth * 0.5f - roboModernSprite.getRenderedX() * 0.5f);
				roboModernSprite
						.setPositionY(originY + areaHeight * 0.4f - roboModernSprite.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.BIGHEAD)) {

				bigHeadLeft.setPositionX(originX + areaWidth * 0.5f - bigHeadLeft.getRenderedX() * 0.5f);
				bigHeadLeft.setPositionY(originY + areaHeight * 0.4f - bigHeadLeft.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.ROBOSHIELD)) {

				roboShieldSprite
						.setPositionX(originX + areaWidth * 0.5f - roboShieldSprite.getRenderedX() * 0.5f);
				roboShieldSprite
						.setPositionY(originY + areaHeight * 0.4f - roboShieldSprite.getRenderedY() * 0.5f);
			}

			break;
		case 5:
			if (isSelected(MoonType.GREENPIN)) {
				effectSprite1.setPositionX(
						originX + areaWidth * 0.5f - effectSprite1.getRenderedX() * 0.5f);
				effectSprite1.setPositionY(
						originY + areaHeight * 0.4f - effectSprite1.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.MASKPIN)) {
				effectSprite2.setPositionX(
						originX + areaWidth * 0.5f - effectSprite2.getRenderedX() * 0.5f);
				effectSprite2.setPositionY(
						originY + areaHeight * 0.4f - effectSprite2.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.DEATHMASK)) {

				deathMask1.setPositionX(originX + areaWidth * 0.5f - deathMask1.getRenderedX() * 0.5f);
				deathMask1.setPositionY(originY + areaHeight * 0.4f - deathMask1.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.LEFEYE)) {

				effectSprite4.setPositionX(
						originX + areaWidth * 0.5f - effectSprite4.getRenderedX() * 0.5f);
				effectSprite4.setPositionY(
						originY + areaHeight * 0.4f - effectSprite4.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.PURPLEMEC)) {

				effectSprite5.setPositionX(
						originX + areaWidth * 0.5f - effectSprite5.getRenderedX() * 0.5f);
				effectSprite5.setPositionY(
						originY + areaHeight * 0.4f - effectSprite5.getRenderedY() * 0.5f);
			}

			if (isSelected(MoonType.SUBMOU)) {

				effectSprite6.setPositionX(
						originX + areaWidth * 0.5f - effectSprite6.getRenderedX() * 0.5f);
				effectSprite6.setPositionY(
						originY + areaHeight * 0.4f - effectSprite6.getRenderedY() * 0.5f);
			}
			break;

		default:
			break;

		}
		// The large sprite is drawn after the backdrop and the slot icons, so it sits on top of
		// them. It only gets fresh coordinates from the switch above, and only when its skin lies
		// on page countLevel and passes isSelected. In every other case it is drawn at the
		// coordinates it last received.
		if (!game2.isPreviewMode()) {

			// pendingIndex counts six skins per page, in grid order with the top row first. page =
			// (pendingIndex - 1) / 6 and slot = (pendingIndex - 1) % 6. For example, 20 gives page
			// 3, slot 1, which is HAMER in the top center slot. Values outside 1..36 draw no large
			// sprite. In this branch a null sprite is skipped silently.
			switch (pendingIndex) {
			// In this branch, locked skins are not shaded. Whatever sprite the index maps to is
			// drawn as is.
			case 1:
				if (isNotNull(defaultFrontSprite))
					defaultFrontSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 2:
				if (isNotNull(blueMoonBackSprite))
					blueMoonBackSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 3:
				if (isNotNull(chifreMoonBackSprite))
					chifreMoonBackSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 4:
				if (isNotNull(capaMoonBackSprite))
					capaMoonBackSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 5:
				if (isNotNull(caraMoonBackSprite))
					caraMoonBackSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 6:
				if (isNotNull(laraMoonBackSprite))
					laraMoonBackSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 7:
				if (isNotNull(maskMoonFirst))
					maskMoonFirst.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 8:
				if (isNotNull(jackMoonFirst))
					jackMoonFirst.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 9:
				if (isNotNull(cogMoonFirst))
					cogMoonFirst.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 10:
				if (isNotNull(punkMoonFirst))
					punkMoonFirst.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 11:
				if (isNotNull(mushMoonFirst))
					mushMoonFirst.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 12:
				if (isNotNull(peqMoonFirst))
					peqMoonFirst.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 13:
				if (isNotNull(cornMoon))
					cornMoon.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 14:
				if (isNotNull(pinMoon))
					pinMoon.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 15:
				if (isNotNull(pigMoon))
					pigMoon.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 16:
				if (isNotNull(coeMoon))
					coeMoon.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 17:
				if (isNotNull(casMoon))
					casMoon.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 18:
				if (isNotNull(slotSprite30))
					slotSprite30.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 19:
				if (isNotNull(mechaMushPrimary))
					mechaMushPrimary.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 20:
				if (isNotNull(hamerPrimary))
					hamerPrimary.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 21:
				if (isNotNull(slotSprite39))
					slotSprite39.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 22:
				if (isNotNull(mechaPunkPrimary))
					mechaPunkPrimary.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 23:
				if (isNotNull(mechaHandPrimary))
					mechaHandPrimary.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 24:
				if (isNotNull(slotSprite42))
					slotSprite42.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 25:
				if (isNotNull(bocaLeft))
					bocaLeft.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 26:
				if (isNotNull(blueHairLeft))
					blueHairLeft.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 27:
				if (isNotNull(roboGreenSprite))
					roboGreenSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 28:
				if (isNotNull(roboModernSprite))
					roboModernSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 29:
				if (isNotNull(bigHeadLeft))
					bigHeadLeft.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 30:
				if (isNotNull(roboShieldSprite))
					roboShieldSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 31:
				if (isNotNull(effectSprite1))
					effectSprite1.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 32:
				if (isNotNull(effectSprite2))
					effectSprite2.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 33:
				if (isNotNull(effectSprite4))
					effectSprite4.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 34:
				if (isNotNull(deathMask1))
					deathMask1.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 35:
				if (isNotNull(effectSprite5))
					effectSprite5.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 36:
				if (isNotNull(effectSprite6))
					effectSprite6.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;

			}
		} else {
			// Preview mode draws the large sprite with no isNotNull guard, unlike the branch
			// above. Every sprite reachable from pendingIndex 1..36 must therefore be set before
			// preview mode is drawn. The shader is set back to null after every case, even when
			// the locked shader was never applied, so renderGlow and renderBar always start with
			// no shader set.
			switch (pendingIndex) {
			case 1:
				// Pending index 1 is the default skin and is never drawn with the locked shader,
				// matching its slot icon.
				defaultFrontSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				break;
			case 2:
				if (!isSelected(MoonType.BLUEMOON))
					batch.setShader(game2.getLockedShader());
				blueMoonBackSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 3:
				if (!isSelected(MoonType.CHIFREMOON))
					batch.setShader(game2.getLockedShader());
				chifreMoonBackSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 4:
				if (!isSelected(MoonType.CAPAMOON))
					batch.setShader(game2.getLockedShader());
				capaMoonBackSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 5:
				if (!isSelected(MoonType.CARAMOON))
					batch.setShader(game2.getLockedShader());
				caraMoonBackSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 6:
				if (!isSelected(MoonType.LARAMOON))
					batch.setShader(game2.getLockedShader());
				laraMoonBackSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 7:
				if (!isSelected(MoonType.MASKMOON))
					batch.setShader(game2.getLockedShader());
				maskMoonFirst.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 8:
				if (!isSelected(MoonType.JACKMOON))
					batch.setShader(game2.getLockedShader());
				jackMoonFirst.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 9:
				if (!isSelected(MoonType.COGUMOON))
					batch.setShader(game2.getLockedShader());
				cogMoonFirst.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 10:
				if (!isSelected(MoonType.PUNKMOON))
					batch.setShader(game2.getLockedShader());
				punkMoonFirst.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 11:
				if (!isSelected(MoonType.MUSHMOON))
					batch.setShader(game2.getLockedShader());
				mushMoonFirst.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 12:
				if (!isSelected(MoonType.PEQMOON))
					batch.setShader(game2.getLockedShader());
				peqMoonFirst.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 13:
				if (!isSelected(MoonType.CORNMOON))
					batch.setShader(game2.getLockedShader());
				cornMoon.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 14:
				if (!isSelected(MoonType.PINMOON))
					batch.setShader(game2.getLockedShader());
				pinMoon.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 15:
				if (!isSelected(MoonType.PIGMOON))
					batch.setShader(game2.getLockedShader());
				pigMoon.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 16:
				if (!isSelected(MoonType.COEMOON))
					batch.setShader(game2.getLockedShader());
				coeMoon.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 17:
				if (!isSelected(MoonType.CASCOMOON))
					batch.setShader(game2.getLockedShader());
				casMoon.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 18:
				if (!isSelected(MoonType.TOMAMOON))
					batch.setShader(game2.getLockedShader());
				slotSprite30.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 19:
				if (!isSelected(MoonType.MECHAMUSH))
					batch.setShader(game2.getLockedShader());
				mechaMushPrimary.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 20:
				if (!isSelected(MoonType.HAMER))
					batch.setShader(game2.getLockedShader());
				hamerPrimary.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 21:
				if (!isSelected(MoonType.ZORDE))
					batch.setShader(game2.getLockedShader());
				slotSprite39.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 22:
				if (!isSelected(MoonType.MECHAPUNK))
					batch.setShader(game2.getLockedShader());
				mechaPunkPrimary.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 23:
				if (!isSelected(MoonType.MECHAHAND))
					batch.setShader(game2.getLockedShader());
				mechaHandPrimary.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 24:
				if (!isSelected(MoonType.TRIDENT))
					batch.setShader(game2.getLockedShader());
				slotSprite42.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 25:
				if (!isSelected(MoonType.BOCA))
					batch.setShader(game2.getLockedShader());
				bocaLeft.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 26:
				if (!isSelected(MoonType.BLUEHAIR))
					batch.setShader(game2.getLockedShader());
				blueHairLeft.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 27:
				if (!isSelected(MoonType.ROBOGREEN))
					batch.setShader(game2.getLockedShader());
				roboGreenSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 28:
				if (!isSelected(MoonType.ROBOMODERN))
					batch.setShader(game2.getLockedShader());
				roboModernSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 29:
				if (!isSelected(MoonType.BIGHEAD))
					batch.setShader(game2.getLockedShader());
				bigHeadLeft.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 30:
				if (!isSelected(MoonType.ROBOSHIELD))
					batch.setShader(game2.getLockedShader());
				roboShieldSprite.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 31:
				if (!isSelected(MoonType.GREENPIN))
					batch.setShader(game2.getLockedShader());
				effectSprite1.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 32:
				if (!isSelected(MoonType.MASKPIN))
					batch.setShader(game2.getLockedShader());
				effectSprite2.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			// Indices 33 and 34 do not follow the field declaration order: 33 shows effectSprite4
			// for LEFEYE and 34 shows deathMask1 for DEATHMASK. Reading the page 5 grid left to
			// right, top row first, gives GREENPIN, MASKPIN, LEFEYE, DEATHMASK, PURPLEMEC, SUBMOU.
			// That is exactly the order of indices 31..36, so this pairing matches the slot
			// layout.
			case 33:
				if (!isSelected(MoonType.LEFEYE))
					batch.setShader(game2.getLockedShader());
				effectSprite4.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 34:
				if (!isSelected(MoonType.DEATHMASK))
					batch.setShader(game2.getLockedShader());
				deathMask1.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 35:
				if (!isSelected(MoonType.PURPLEMEC))
					batch.setShader(game2.getLockedShader());
				effectSprite5.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;
			case 36:
				if (!isSelected(MoonType.SUBMOU))
					batch.setShader(game2.getLockedShader());
				effectSprite6.drawWithRenderer(batch, game2.getScene().getClock().getTime(), false);
				batch.setShader(null);
				break;

			}

			// These two run only in preview mode and come after the large sprite, so they draw on
			// top of it.
			renderGlow(batch);
			renderBar(batch);
		}
	}

}
