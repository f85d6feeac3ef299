package com.talvenor.quest.board;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import com.talvenor.fonts.FontCache;
import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.board.AnimationHost;
import com.talvenor.game.board.BoardState;
import com.talvenor.game.board.Game;
import com.talvenor.game.board.Move;
import com.talvenor.game.board.Selection;
import com.talvenor.game.board.Zone;
import com.talvenor.game.settings.Settings;
import com.talvenor.util.misc.LocalizedStrings;
import com.talvenor.quest.resources.ColorIds;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.StringResources;
import com.talvenor.quest.bitmapcache.BitmapCache;
import com.talvenor.quest.utils.ScreenLayout;
import com.core.pair.model.IntPair;
import com.app.core.platform.Notifier;

/**
 * View for the board. Forwards touches and keys to the game, animates the buttons and the moves,
 * and draws the overlays.
 */
@SuppressLint("ViewConstructor")
public final class BoardView extends SurfaceView implements SurfaceHolder.Callback, AnimationHost {

    /** Board model. */
    final BoardState model;

    /** Controller. */
    final Game controller;

    /** Activity, used to run updates on the UI thread. */
    final Activity activity;

    /**
     * Shared with the panels, move steps and button fades for delayed posts.
     */
    final Handler handler;

    /** Auto and give-up buttons. */
    private final Button autoButton, giveUpButton;

    /** Hint button. */
    final Button hintButton;

    /**
     * hintCount starts at 1 and is shown after the free-hint label. HintClickListener clears
     * hasFreeHint once the count passes 5.
     */
    boolean hasFreeHint;
    int hintCount;

    /**
     * Whether the bottom row is drawn highlighted as a hint.
     */
    volatile boolean showingHint = false;

    /** Layers drawn over the board, such as move animations. */
    private final OverlayHost overlayHost;

    final Settings audio;

    /**
     * Read once from isSolved. When true, the bottom panel is drawn matched against the answer.
     */
    private boolean showOverlay;

    /** First row. */
    final SimpleOverlay topPanel;

    /** Bottom row. */
    final PaintedOverlay bottomPanel;

    private final BitmapCache bitmapLoader;

    /** Paint for the hint board below. */
    private final TextPaint hintPaint;

    /**
     * Tutorial text drawn at the top panel; null skips it.
     */
    private String extraText;

    /** Thread for drawing onto the surface. */
    private DrawThread drawThread;

    /**
     * Start as the screen size and are replaced by the view size on the first getBgRect call.
     */
    private int width, height;

    private final IntPair screenSize;

    /**
     * Prevent overlapping touches.
     */
    private volatile boolean touchBusy = false;

    private Rect bgRect;

    public BoardView(Activity activity, Handler handler, BitmapCache bitmapLoader, View view, Game controller) {
        super(activity);

        this.bitmapLoader = bitmapLoader;
        this.handler = handler;
        this.model = controller.getBoard();
        this.controller = controller;
        this.hasFreeHint = controller.getHintsOn();
        this.showOverlay = controller.isSolved();
        this.hintCount = 1;

        this.activity = activity;
        overlayHost = new OverlayHost(activity, this);

        screenSize = ServiceRegistry.get(ServiceRegistry.screenSize);
        this.width = screenSize.first;
        this.height = screenSize.second;
        audio = ServiceRegistry.get(ServiceRegistry.sounds);

        topPanel =
                new SimpleOverlay(handler, audio, model.getTopRow(), overlayHost, screenSize, screenSize.first / 19.2f);
        bottomPanel =
                new PaintedOverlay(handler, audio, model.getBottomRow(), overlayHost, screenSize, screenSize.second / 3.4f);

        hintPaint = new TextPaint();
        hintPaint.setColor(activity.getResources().getColor(ColorIds.spelling_board_hint));
        // Integer division: 720 wide gives 25 on a small screen and 24 otherwise.
        hintPaint.setTextSize(ScreenLayout.isSmallScreen(activity) ? screenSize.first / 28 : screenSize.first / 30);
        hintPaint.setTypeface(FontCache.loadRoboto(activity, Typeface.NORMAL));
        hintPaint.setAntiAlias(true);

        setFocusable(true);

        autoButton = (Button) view.findViewById(IdRes.auto_button);
        autoButton.setOnClickListener(new AutoClickListener(this));

        giveUpButton = (Button) view.findViewById(IdRes.giveup_button);
        giveUpButton.setOnClickListener(new GiveUpClickListener(this));

        hintButton = (Button) view.findViewById(IdRes.hint_button);
        hintButton.setOnClickListener(new HintClickListener(this));

        // Must come after hintButton is assigned.
        updateHintButton();
    }

    private Overlay panelFor(Zone zone) {
        return zone == Zone.TOP ? topPanel : bottomPanel;
    }

    private Runnable buttonPulse(Button button) {
        return new ButtonPulseRunnable(this, button);
    }

    /**
     * Draws the hint and draws the extra text helper.
     */
    private void drawText(Canvas canvas) {
        // Example: width 720 gives a 40 px margin and a wrap width (textWidth) of 680.
        int left = width / 18;
        int top = (int) bottomPanel.getTracker().measureBottom();
        canvas.translate(left, top);
        int textWidth = width - left;
        new StaticLayout(model.buildHintText(), hintPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false)
                .draw(canvas);
        // Each translate is undone so later drawing keeps the original origin.
        canvas.translate(-left, -top);

        if (extraText != null) {
            top = (int) topPanel.getTracker().measureBottom();
            canvas.translate(left, top);
            new StaticLayout(extraText, hintPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false).draw(canvas);
            canvas.translate(-left, -top);
        }
    }

    private Runnable autoButtonTextUpdater() {
        return new AutoButtonTextUpdater(this);
    }

    private Runnable postRefreshRunnable() {
        return new PostRefreshRunnable(this);
    }

    /**
     * Updates the text of the "Auto" button.
     */
    final void updateAutoButtonText() {
        // An empty top row switches the label to recall, padded with spaces.
        boolean complete = model.getTopRow().countFilled() == 0;
        autoButton.setText(complete ? " " + LocalizedStrings.get(StringResources.recall) + "  " : LocalizedStrings
                .get(StringResources.auto));
    }

    /**
     * Get the surface view boundaries.
     */
    private Rect getBgRect() {
        if (bgRect == null) {
            // Computed once and cached; later size changes do not rebuild it.
            width = getWidth();
            height = getHeight();
            bgRect = new Rect(0, 0, width, height);
        }
        return bgRect;
    }

    /**
     * Gets the draw thread, creating it if needed.
     */
    private DrawThread getDrawThread() {
        if (drawThread == null) {
            drawThread = new DrawThread(getHolder(), this);
        }
        return drawThread;
    }

    /**
     * Asks whether to enable sound.
     */
    private void showSoundDialog() {
        new AlertDialog.Builder(activity).setTitle(LocalizedStrings.get(StringResources.sound_info))
                .setMessage(LocalizedStrings.get(StringResources.enable_sound))
                .setPositiveButton(LocalizedStrings.get(StringResources.yes), new ConfirmClickListener(this))
                .setNegativeButton(LocalizedStrings.get(StringResources.no), new CancelDialogListener(this)).create()
                .show();
    }

    /**
     * @return Runnable to run after the given type of move.
     */
    @Override
    public Runnable prepareAnimation(Move move) {
        Runnable runnable;
        // Drop and recall pulse the auto button, a hint refreshes both buttons on the UI thread,
        // give up pulses its own button, and anything else only updates the auto label.
        switch (move.getType()) {
            case DROP_T2B:
            case RECALL_B2T:
                runnable = buttonPulse(autoButton);
                break;

            case HINT:
                runnable = postRefreshRunnable();
                break;

            case GIVE_UP:
                runnable = buttonPulse(giveUpButton);
                break;

            default:
                runnable = autoButtonTextUpdater();
                break;
        }
        return runnable;
    }

    /**
     * Update the status of the hint button when used or if it's supposed to be free.
     */
    public void updateHintButton() {
        // The flag is passed to the controller only while the button shows the plain hint label,
        // and before the label is replaced below.
        if (hintButton.getText().toString().equals(LocalizedStrings.get(StringResources.hint))) {
            controller.setHintsOn(hasFreeHint);
        }
        hintButton
                .setText(!hasFreeHint ?
                        LocalizedStrings.get(StringResources.hint) :
                        LocalizedStrings.get(StringResources.free_hint) + hintCount);
    }

    /**
     * Moves from a slot to the other.
     */
    @Override
    public void animateMove(Zone fromZone, int fromSlot, Zone toZone, int toSlot, Runnable runnable) {
        Highlighter startCell = panelFor(fromZone).getCell(fromSlot);
        Highlighter endCell = panelFor(toZone).getCell(toSlot);
        // run() starts the first step on the calling thread.
        new MoveAnimation(handler, audio, overlayHost, startCell, endCell, runnable).run();
    }

    /**
     * Enables or disables the cell at a slot.
     */
    @Override
    public void animateHold(Zone zone, int slot, boolean held) {
        Highlighter cell = panelFor(zone).getCell(slot);
        // held true enables the cell; false disables it.
        cell.setEnabled(held);
    }

    /**
     * Flashes the hint, then runs the callback.
     */
    @Override
    public void runWhenIdle(Runnable callback) {
        // Delay for 300ms, show the hints for 700ms.
        Notifier.getInstance().postDelayed(new HintFlashRunnable(this, callback), 0);
    }

    /**
     * Handle the hardware keyboard keystrokes.
     * 
     * @param keyCode Key pressed by the user.
     * @return Key was handled
     */
    public boolean handleKey(int keyCode) {
        boolean handled = true;
        // Key 1 and delete both take the last letter back.
        if (keyCode == KeyEvent.KEYCODE_1 || keyCode == KeyEvent.KEYCODE_DEL) {
            controller.removeLastLetter();
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume keys only prompt while sound is off, but they are always reported as handled.
            if (!audio.isSoundsEnabled()) {
                showSoundDialog();
            }
        } else {
            char letter = LetterMapper.toLetter(keyCode);
            // 0 means the key maps to no letter. Letters missing from the top row are left
            // unhandled.
            if (letter != 0 && controller.getBoard().getTopRow().containsLetter(letter)) {
                controller.enterLetter(letter);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * Rebuilds the rows and refreshes the buttons on the UI thread.
     */
    @Override
    public void cancelAnimations() {
        // Runs on the UI thread because it changes buttons and panels.
        activity.runOnUiThread(new RefreshBoardRunnable(this));
    }

    /**
     * Registers for surface callbacks and creates the draw thread.
     */
    public void startDrawing() {
        // The callback must be registered so that surfaceCreated starts the draw thread.
        getHolder().addCallback(this);
        getDrawThread();
    }

    /**
     * Draw the information onto the canvas.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Drawn back to front: black fill, background, overlay layers, hint highlight, solved
        // match, dragged tile, then the text on top.
        if (canvas != null) {
            canvas.drawColor(Color.BLACK);
            canvas.drawBitmap(bitmapLoader.getDrawable(DrawableIds.spell_me_right_bk).getBitmap(), null, getBgRect(), null);

            overlayHost.draw(canvas);

            if (showingHint) {
                bottomPanel.drawWithPaint(canvas);
            }

            if (showOverlay) {
                bottomPanel.drawMatching(canvas, controller.getPuzzle().answer());
            }

            Selection feedback = controller.getSelection();
            if (feedback.isHolding()) {
                Bitmap handBmp = OverlayAssets.getBitmap(feedback.getHeld());
                if (handBmp != null) {
                    // Centres the held tile on the finger.
                    canvas.drawBitmap(handBmp, feedback.getDragX() - handBmp.getWidth() / 2,
                            feedback.getDragY() - handBmp.getHeight() / 2, null);
                }
            }

            drawText(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Events arriving while one is being handled are dropped, yet still reported as consumed.
        if (!touchBusy) {
            try {
                touchBusy = true;

                int x = (int) e.getX();
                int y = (int) e.getY();

                int eventAction = e.getAction();

                if (eventAction == MotionEvent.ACTION_DOWN) {
                    controller.getSelection().press(x, y);
                } else if (eventAction == MotionEvent.ACTION_UP) {
                    controller.getSelection().release(x, y);
                } else if (eventAction == MotionEvent.ACTION_MOVE) {
                    controller.getSelection().drag(x, y);
                }
            } finally {
                touchBusy = false;
            }
        }

        // Tell the system to continue sending events.
        return true;
    }

    public void setTutorialText(String text) {
        extraText = text;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surfaceDestroyed clears the field, so a recreated surface gets a new draw thread.
        getDrawThread().start();
        
        topPanel.fitToScreen(screenSize.first / 19.2f);
        // The same height / 3.4 as in the constructor, which every later word's rebuild uses.
        bottomPanel.fitToScreen(screenSize.second / 3.4f);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (drawThread != null) {
            drawThread.requestStop();
            drawThread = null;
        }
    }
}
