package com.talvenor.quest.board;

/**
 * Maps codes 29 to 54 in order onto 'A' to 'Z'. For example, 29 gives 'A', 41 gives 'M' and 54
 * gives 'Z'.
 */
final class LetterMapper {

    public static char toLetter(int i) {

        char result;

        switch (i) {
            case 29:
                result = 'A';
                break;
            case 30:
                result = 'B';
                break;
            case 31:
                result = 'C';
                break;
            case 32:
                result = 'D';
                break;
            case 33:
                result = 'E';
                break;
            case 34:
                result = 'F';
                break;
            case 35:
                result = 'G';
                break;
            case 36:
                result = 'H';
                break;
            case 37:
                result = 'I';
                break;
            case 38:
                result = 'J';
                break;
            case 39:
                result = 'K';
                break;
            case 40:
                result = 'L';
                break;
            case 41:
                result = 'M';
                break;
            case 42:
                result = 'N';
                break;
            case 43:
                result = 'O';
                break;
            case 44:
                result = 'P';
                break;
            case 45:
                result = 'Q';
                break;
            case 46:
                result = 'R';
                break;
            case 47:
                result = 'S';
                break;
            case 48:
                result = 'T';
                break;
            case 49:
                result = 'U';
                break;
            case 50:
                result = 'V';
                break;
            case 51:
                result = 'W';
                break;
            case 52:
                result = 'X';
                break;
            case 53:
                result = 'Y';
                break;
            case 54:
                result = 'Z';
                break;
            // Any other code gives char 0, so callers have to test for it.
            default:
                result = 0;
        }
        return result;
    }
}
