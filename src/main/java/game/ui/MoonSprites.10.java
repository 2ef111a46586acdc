package game.ui;

import u2.s_2;

import app.characters.MoonType;
import app.sprite.IndexedPhysicsActor;
import app.sprite.PhysicsActor;

import w1.o_2;

public class MoonSprites extends FadingPanel {

	float layoutOffset1;
	float layoutOffset2;
	float layoutOffset3;
	float layoutOffset4;
	float layoutOffset5;
	float layoutOffset6;
	float layoutOffset7;
	float layoutOffset8;
	float layoutOffset9;
	private float offsetY2;
	private float offsetY4;

	private final w1.e_2 cellGrid;
	boolean busy;

	public int getSlotLimit(int pending) {
		return 100;
	}

	public void resetState() {
		actionIndex = 0;
		busy = false;
	}

	@Override
	public void onFadeOutComplete() {
	}

	public boolean isAnimating() {
		return animating;
	}

	@Override
	public void onDismiss() {
	}

	public boolean isGemsEnabled() {
		return gemsEnabled;
	}

	private o2.a_2 faceAnchor;

	private o2.a_2 decreaseCountButton;
	private IndexedPhysicsActor defaultFrontSprite;
	private IndexedPhysicsActor blueMoonBackSprite;
	private IndexedPhysicsActor chifreMoonBackSprite;
	private IndexedPhysicsActor capaMoonBackSprite;
	private IndexedPhysicsActor caraMoonBackSprite;
	private IndexedPhysicsActor laraMoonBackSprite;
	private IndexedPhysicsActor defaultBackSprite;
	private IndexedPhysicsActor blueMoonBack;
	private IndexedPhysicsActor chifreMoonBack;
	private IndexedPhysicsActor capaMoonBack;
	private IndexedPhysicsActor caraMoonBack;
	private IndexedPhysicsActor laraMoonBack;
	private IndexedPhysicsActor maskMoonFirst;
	private IndexedPhysicsActor jackMoonFirst;
	private IndexedPhysicsActor cogMoonFirst;
	private IndexedPhysicsActor punkMoonFirst;
	private IndexedPhysicsActor mushMoonFirst;
	private IndexedPhysicsActor peqMoonFirst;
	private IndexedPhysicsActor maskMoonOverlaySprite;
	private IndexedPhysicsActor jackMoonSecond;
	private IndexedPhysicsActor cogMoonSecond;
	private IndexedPhysicsActor punkMoonSecond;
	private IndexedPhysicsActor mushMoonSecond;
	private IndexedPhysicsActor peqMoonOverlaySprite;
	private IndexedPhysicsActor cornMoon;
	private IndexedPhysicsActor pinMoon;
	private IndexedPhysicsActor pigMoon;
	private IndexedPhysicsActor coeMoon;
	private IndexedPhysicsActor casMoon;
	private IndexedPhysicsActor slotSprite30;
	private IndexedPhysicsActor cornMoonOriginal;
	private IndexedPhysicsActor pinMoonOriginal;
	private IndexedPhysicsActor pigMoonOriginal;
	private IndexedPhysicsActor coeMoonGreen;
	private IndexedPhysicsActor casMoonGreen;
	private IndexedPhysicsActor slotSprite36;
	private IndexedPhysicsActor mechaMushPrimary;
	private IndexedPhysicsActor hamerPrimary;
	private IndexedPhysicsActor slotSprite39;
	private IndexedPhysicsActor mechaPunkPrimary;
	private IndexedPhysicsActor mechaHandPrimary;
	private IndexedPhysicsActor slotSprite42;
	private IndexedPhysicsActor mechaMushOverlaySprite;
	private IndexedPhysicsActor hamerOverlaySprite;
	private IndexedPhysicsActor slotSprite45;
	private IndexedPhysicsActor mechaPunkOverlaySprite;
	private IndexedPhysicsActor mechaHandOverlaySprite;
	private IndexedPhysicsActor slotSprite48;
	private IndexedPhysicsActor bocaLeft;
	private IndexedPhysicsActor blueHairLeft;
	private IndexedPhysicsActor roboGreenSprite;
	private IndexedPhysicsActor roboModernSprite;
	private IndexedPhysicsActor bigHeadLeft;
	private IndexedPhysicsActor roboShieldSprite;
	private IndexedPhysicsActor bocaOverlaySprite;
	private IndexedPhysicsActor blueHairOverlaySprite;
	private IndexedPhysicsActor roboGreenOverlaySprite;
	private IndexedPhysicsActor roboModernOverlaySprite;
	private IndexedPhysicsActor bigHeadOverlaySprite;
	private IndexedPhysicsActor roboShieldOverlaySprite;
	private boolean animating;
	private IndexedPhysicsActor effectSprite1;
	private IndexedPhysicsActor effectSprite2;
	private IndexedPhysicsActor deathMask1;
	private IndexedPhysicsActor effectSprite4;
	private IndexedPhysicsActor effectSprite5;
	private IndexedPhysicsActor effectSprite6;
	private IndexedPhysicsActor effectSprite7;
	private IndexedPhysicsActor effectSprite8;
	private IndexedPhysicsActor deathMask2;
	private IndexedPhysicsActor effectSprite10;
	private IndexedPhysicsActor effectSprite11;
	private IndexedPhysicsActor effectSprite12;
	private int actionIndex;
	private boolean gemsEnabled;
	private final PhysicsWorld dialogHost;
	private float fadeTime;
	private float distance;
	private float gap;
	private o_2 overlay;
	private int maxLevel;

	public void drawTitle(w1.b_2 batch) {
		scratch.clear();
		scratch.m(context.getString("TITLE_MONSTER_COLLECTION"));
		context.getRenderer().getFonts().getTitleFont().I(1.0f, 1.0f, 1.0f, 1.0f);

		// Scale font proportionally to view
		if (context.getDevice().isTablet()) {
			context.getRenderer().getFonts().getTitleFont().m().m(
					getViewWidth() * 0.00048f * 1.7f * 0.8f,
					getViewHeight() * 0.0009f * 1.7f * 0.8f
			);
		} else {
			context.getRenderer().getFonts().getTitleFont().m().m(
					getViewWidth() * 0.0004f * 1.8f * 0.8f,
					getViewHeight() * 0.0009f * 1.8f * 0.8f
			);
		}

		cellGrid.g(context.getRenderer().getFonts().getTitleFont(), scratch);
		// The text is centred on 0.396 of the view width, then shifted by offsetY2. With width
		// 1000, d 200 and offsetY2 0.17, x is 396 - 100 + 170 = 466.
		context.getRenderer().getFonts().getTitleFont().e(batch, scratch, getViewWidth() * 0.8f * 0.495f - cellGrid.d / 2f + offsetY2 * getViewWidth(),
				getViewHeight() * 0.8f * 0.948f - cellGrid.e / 2f + offsetY4 * getViewHeight());
	}

	/**
	 * The skin index starts at 1, the lowest value updateArrows treats as the left end.
	 */
	public void prepareSelection() {
		currentLevel = context.getSaves().getProfile().getSelectedMoon();
		pendingIndex = 1;
	}

	private int countLevel;
	private int currentLevel;
	private int pendingIndex;

	public int minIndex;
	public int frameIndex;

	public void setOffsetY4(final float offsetY4) {
		this.offsetY4 = offsetY4;
	}

	/**
	 * Atlases of every moon type other than NONE and the saved selection are passed to l0, and
	 * only where m reports true for the path; the selected moon's atlas stays loaded. The fields
	 * are then set to null, so applySkin finds no sprite and only refreshes the arrows until they
	 * are assigned again.
	 */
	public void clearSprites() {
		// Unload the atlases of every moon type except the selected one
		final int selectedMoon = context.getSaves().getProfile().getSelectedMoon();
		for (final MoonType type : MoonType.values()) {
			if (!MoonType.NONE.equals(type) && type.getId() != selectedMoon) {
				final String atlasPath = type.getPath(".atlas");
				if (context.getAssets().getManager().m(atlasPath)) {
					context.getAssets().getManager().l0(atlasPath);
				}
			}
		}
		this.defaultFrontSprite = null;
		this.blueMoonBackSprite = null;
		this.chifreMoonBackSprite = null;
		this.capaMoonBackSprite = null;
		this.caraMoonBackSprite = null;
		this.laraMoonBackSprite = null;
		this.defaultBackSprite = null;
		this.blueMoonBack = null;
		this.chifreMoonBack = null;
		this.capaMoonBack = null;
		this.caraMoonBack = null;
		this.laraMoonBack = null;
		this.maskMoonFirst = null;
		this.jackMoonFirst = null;
		this.cogMoonFirst = null;
		this.punkMoonFirst = null;
		this.mushMoonFirst = null;
		this.peqMoonFirst = null;
		this.maskMoonOverlaySprite = null;
		this.jackMoonSecond = null;
		this.cogMoonSecond = null;
		this.punkMoonSecond = null;
		this.mushMoonSecond = null;
		this.peqMoonOverlaySprite = null;
		this.cornMoon = null;
		this.pinMoon = null;
		this.pigMoon = null;
		this.coeMoon = null;
		this.casMoon = null;
		this.slotSprite30 = null;
		this.cornMoonOriginal = null;
		this.pinMoonOriginal = null;
		this.pigMoonOriginal = null;
		this.coeMoonGreen = null;
		this.casMoonGreen = null;
		this.slotSprite36 = null;
		this.mechaMushPrimary = null;
		this.hamerPrimary = null;
		this.slotSprite39 = null;
		this.mechaPunkPrimary = null;
		this.mechaHandPrimary = null;
		this.slotSprite42 = null;
		this.mechaMushOverlaySprite = null;
		this.hamerOverlaySprite = null;
		this.slotSprite45 = null;
		this.mechaPunkOverlaySprite = null;
		this.mechaHandOverlaySprite = null;
		this.slotSprite48 = null;
		this.bocaLeft = null;
		this.blueHairLeft = null;
		this.roboGreenSprite = null;
		this.roboModernSprite = null;
		this.bigHeadLeft = null;
		this.roboShieldSprite = null;
		this.bocaOverlaySprite = null;
		this.blueHairOverlaySprite = null;
		this.roboGreenOverlaySprite = null;
		this.roboModernOverlaySprite = null;
		this.bigHeadOverlaySprite = null;
		this.roboShieldOverlaySprite = null;
		this.effectSprite1 = null;
		this.effectSprite2 = null;
		this.deathMask1 = null;
		this.effectSprite4 = null;
		this.effectSprite5 = null;
		this.effectSprite6 = null;
		this.effectSprite7 = null;
		this.effectSprite8 = null;
		this.deathMask2 = null;
		this.effectSprite10 = null;
		this.effectSprite11 = null;
		this.effectSprite12 = null;
	}

	// Shows the pending skin on the sprite of the current level and refreshes the arrows
	public void applySkin(final boolean commit) {
		final PhysicsActor sprite;
		switch (currentLevel) {
			case 1:
				sprite = defaultFrontSprite;
				break;
			case 2:
				sprite = blueMoonBackSprite;
				break;
			case 3:
				sprite = chifreMoonBackSprite;
				break;
			case 4:
				sprite = capaMoonBackSprite;
				break;
			case 5:
				sprite = caraMoonBackSprite;
				break;
			case 6:
				sprite = laraMoonBackSprite;
				break;
			case 7:
				sprite = maskMoonFirst;
				break;
			case 8:
				sprite = jackMoonFirst;
				break;
			case 9:
				sprite = cogMoonFirst;
				break;
			case 10:
				sprite = punkMoonFirst;
				break;
			case 11:
				sprite = mushMoonFirst;
				break;
			case 12:
				sprite = peqMoonFirst;
				break;
			case 13:
				sprite = cornMoon;
				break;
			case 14:
				sprite = pinMoon;
				break;
			case 15:
				sprite = pigMoon;
				break;
			case 16:
				sprite = coeMoon;
				break;
			case 17:
				sprite = casMoon;
				break;
			case 18:
				sprite = slotSprite30;
				break;
			case 25:
				sprite = bocaLeft;
				break;
			case 26:
				sprite = blueHairLeft;
				break;
			case 27:
				sprite = roboGreenSprite;
				break;
			case 28:
				sprite = roboModernSprite;
				break;
			case 29:
				sprite = bigHeadLeft;
				break;
			case 30:
				sprite = roboShieldSprite;
				break;
			case 31:
				sprite = effectSprite1;
				break;
			case 32:
				sprite = effectSprite2;
				break;
			case 33:
				sprite = effectSprite4;
				break;
			case 34:
				sprite = deathMask1;
				break;
			case 35:
				sprite = effectSprite5;
				break;
			case 36:
				sprite = effectSprite6;
				break;
			// Levels 19 to 24 and any value outside 1..36 have no sprite, so maxLevel keeps its
			// previous value.
			default:
				sprite = null;
				break;
		}
		if (sprite != null) {
			final String skinName = ((s_2) sprite.getSkeletonData().l().get(pendingIndex)).c();
			// Highest skin index the arrows allow: the count in l() minus one. With 4 skins
			// maxLevel is 3 and pendingIndex moves through 1..3; index 0 is never reached through
			// the arrows.
			maxLevel = sprite.getSkeletonData().l().p - 1;
			sprite.getSkeleton().i(skinName);
			sprite.getSkeleton().k();
		}
		updateArrows();
		// This saves currentLevel, not pendingIndex, so the chosen skin index is not stored.
		if (commit) commitSelection();
	}

	@Override
	public void onPreRender() {
		super.onPreRender();
		offsetY2 = 0.16999999f;
		offsetX2 = 0.16999999f;
		offsetY3 = offsetY4;
	}

	private o2.a_2 leftArrow;
	private o2.a_2 rightArrow;

	public void updateArrows() {
		if (rightArrow != null && leftArrow != null) {
			// With one usable skin or none, both arrows get Z(false) whatever pendingIndex is.
			if (maxLevel > 1) {
				if (pendingIndex >= maxLevel) {
					rightArrow.Z(false);
					leftArrow.Z(true);
				} else if (pendingIndex <= 1) {
					leftArrow.Z(false);
					rightArrow.Z(true);
				} else {
					leftArrow.Z(true);
					rightArrow.Z(true);
				}
			} else {
				rightArrow.Z(false);
				leftArrow.Z(false);
			}
		}
		if (faceAnchor != null && decreaseCountButton != null) {
			// countLevel runs from 0 to 5, so its ends get the same one-sided treatment as
			// pendingIndex.
			if (countLevel >= 5) {
				faceAnchor.Z(false);
				decreaseCountButton.Z(true);
			} else if (countLevel <= 0) {
				decreaseCountButton.Z(false);
				faceAnchor.Z(true);
			} else {
				decreaseCountButton.Z(true);
				faceAnchor.Z(true);
			}
		}
	}

	/**
	 * Maps the level into bands of six: 1..6 gives 0, 7..12 gives 1, and 13 gives 2. A level of 0
	 * or below gives 0. Above 36, countLevel keeps its previous value.
	 */
	public void updateCountLevel(final boolean updateNewFacesTitles) {
		if (currentLevel <= 6) {
			countLevel = 0;
		} else if (currentLevel > 6 && currentLevel <= 12) {
			countLevel = 1;
		} else if (currentLevel > 12 && currentLevel <= 18) {
			countLevel = 2;
		} else if (currentLevel > 18 && currentLevel <= 24) {
			countLevel = 3;
		} else if (currentLevel > 24 && currentLevel <= 30) {
			countLevel = 4;
		} else if (currentLevel > 30 && currentLevel <= 36) {
			countLevel = 5;
		}
		updateArrows();
		if (updateNewFacesTitles) drawFrame();
	}

	public void commitSelection() {
		context.getSaves().getProfile().setSelectedMoon(currentLevel);
		context.getSaves().save();
	}

	protected void closePanel() {
		this.getStage().o0(null);
		context.getMainScreen().getHud().setActive(false);
		context.getSounds().play(45);
	}

	/**
	 * While gemsEnabled is true, every item counts as unlocked, even one not in the collection.
	 */
	public boolean isUnlocked(final MoonType item) {
		if (context.getCollection().contains(item)) {
			return true;
		}
		return gemsEnabled;
	}

	/**
	 * Moves by three, never past 7, and does nothing once actionIndex is 8 or more. For example, 0
	 * goes to 3 and then 6, and 5 is clamped to 7 rather than 8.
	 */
	protected void raiseLevel() {
		if (actionIndex < 8) {
			if (actionIndex + 3 < 8) {
				actionIndex += 3;
				context.getSounds().play(45);
				// When M() is false on the target button, the index is moved to its neighbour and
				// the sound plays a second time.
				if (actionIndex == 6 && !decreaseCountButton.M()) {
					actionIndex = 7;
					context.getSounds().play(45);
				} else if (actionIndex == 7 && !faceAnchor.M()) {
					actionIndex = 6;
					context.getSounds().play(45);
				}
			} else {
				actionIndex = 7;
				context.getSounds().play(45);
			}
		}
	}

	/**
	 * An index of 0, 1 or 2 stays put, since stepping down would go below 0.
	 */
	protected void lowerLevel() {
		if (actionIndex < 8) {
			if (actionIndex - 3 >= 0) {
				actionIndex -= 3;
				context.getSounds().play(45);
			}
		}
	}

	/**
	 * Steps down one at a time until actionIndex reaches minIndex. From 7 it jumps straight to 5
	 * when decreaseCountButton.M() is false.
	 */
	@Override
	protected void onShow() {
		if (actionIndex == 7 && !decreaseCountButton.M()) {
			actionIndex = 5;
			context.getSounds().play(45);
		} else if (actionIndex > minIndex) {
			actionIndex -= 1;
			context.getSounds().play(45);
		}
	}

	/**
	 * Steps up one at a time until actionIndex reaches frameIndex. From 5 it jumps to 7 when
	 * decreaseCountButton.M() is false, mirroring onShow.
	 */
	@Override
	protected void onUpdate() {
		if (actionIndex == 5 && !decreaseCountButton.M()) {
			actionIndex = 7;
			context.getSounds().play(45);
		} else if (actionIndex < frameIndex) {
			actionIndex += 1;
			context.getSounds().play(45);
		}
	}

	@Override
	public void render(final w1.b_2 batch) {

		super.render(batch);
		// draw and drawTitle must run between H and end. render2 runs after end, and dialogHost is
		// drawn last so it appears over the panel.
		batch.H();
		draw(batch);
		drawTitle(batch);
		batch.end();
		render2(batch);

		if (animating) {
			dialogHost.render(batch);
		}
	}

	// Fires a full click on every visible, touchable actor of the stage
	@Override
	protected void onAccept() {
		for (final n2.b_2 a : getStage().f0()) {
			if (a.J() && a.M()) {
				// Every actor gets its own pair of events, touchDown first and then touchUp.
				final n2.f_2 down = new n2.f_2();
				down.E(n2.f_2.a_2.touchDown);
				a.s(down);
				final n2.f_2 up = new n2.f_2();
				up.E(n2.f_2.a_2.touchUp);
				a.s(up);
			}
		}
	}

}
