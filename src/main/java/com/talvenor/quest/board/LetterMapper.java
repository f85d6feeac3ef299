/*
 * Translates Android key codes into the uppercase letters they type, for keyboard entry on the
 * board.
 */
package com.talvenor.quest.board;

import android.view.KeyEvent;

/**
 * Static helper only; it holds no state.
 */
final class LetterMapper {

    /**
     * Each of KEYCODE_A to KEYCODE_Z gets its own case instead of offset arithmetic, so the result
     * does not depend on those constants being consecutive. For example, KEYCODE_Q gives 'Q'.
     */
    public static char toLetter(int keyCode) {

        char result;

        // Only the 26 unaccented letters have cases. The accented letters that OverlayAssets keeps
        // bitmaps for can never come from this method.
        switch (keyCode) {
            case KeyEvent.KEYCODE_A:
                result = 'A';
                break;
            case KeyEvent.KEYCODE_B:
                result = 'B';
                break;
            case KeyEvent.KEYCODE_C:
                result = 'C';
                break;
            case KeyEvent.KEYCODE_D:
                result = 'D';
                break;
            case KeyEvent.KEYCODE_E:
                result = 'E';
                break;
            case KeyEvent.KEYCODE_F:
                result = 'F';
                break;
            case KeyEvent.KEYCODE_G:
                result = 'G';
                break;
            case KeyEvent.KEYCODE_H:
                result = 'H';
                break;
            case KeyEvent.KEYCODE_I:
                result = 'I';
                break;
            case KeyEvent.KEYCODE_J:
                result = 'J';
                break;
            case KeyEvent.KEYCODE_K:
                result = 'K';
                break;
            case KeyEvent.KEYCODE_L:
                result = 'L';
                break;
            case KeyEvent.KEYCODE_M:
                result = 'M';
                break;
            case KeyEvent.KEYCODE_N:
                result = 'N';
                break;
            case KeyEvent.KEYCODE_O:
                result = 'O';
                break;
            case KeyEvent.KEYCODE_P:
                result = 'P';
                break;
            case KeyEvent.KEYCODE_Q:
                result = 'Q';
                break;
            case KeyEvent.KEYCODE_R:
                result = 'R';
                break;
            case KeyEvent.KEYCODE_S:
                result = 'S';
                break;
            case KeyEvent.KEYCODE_T:
                result = 'T';
                break;
            case KeyEvent.KEYCODE_U:
                result = 'U';
                break;
            case KeyEvent.KEYCODE_V:
                result = 'V';
                break;
            case KeyEvent.KEYCODE_W:
                result = 'W';
                break;
            case KeyEvent.KEYCODE_X:
                result = 'X';
                break;
            case KeyEvent.KEYCODE_Y:
                result = 'Y';
                break;
            case KeyEvent.KEYCODE_Z:
                result = 'Z';
                break;
            // Any other key, for example KEYCODE_1 or a space, gives char 0, which callers can
            // test as "not a letter".
            default:
                result = 0;
        }
        return result;
    }
}
