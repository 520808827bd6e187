package app.launcher;

import java.util.concurrent.atomic.AtomicLong;

public final class CharacterKey extends Section {

    public final char character;
    public final String text;

    public CharacterKey(String name) {
        super(3);
        Character find = LetterSource.firstCharOrNull(name);
        char upperChar = find != null ? find.charValue() : '\u0000';
        this.character = upperChar;
        this.text = String.valueOf(this.character);
    }

    @Override
    public final long getSortKey() {
        return !this.isCharacterKey() ? IdGenerator.nextId() : this.character | 0x2000000000L;
    }

    /**
     * Checks that the character value fits into the low 32 bits of the sort key.
     */
    private boolean isCharacterKey() {
        AtomicLong atomicLong = IdGenerator.counter;
        long keyName = this.character;
        boolean result = (0L <= keyName) && (keyName < 4294967296L);
        return result;
    }


    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CharacterKey)) {
            return false;
        }
        CharacterKey alphabetKey = (CharacterKey) object;
        if (this.character == alphabetKey.character) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.character + super.hashCode() * 31;
    }

    @Override
    public final int compareCharacter(Section sectionKey) {
        int compareResult = super.compareCharacter(sectionKey);
        if (compareResult != 0) {
            return compareResult;
        }
        if (!(sectionKey instanceof CharacterKey)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        CharacterKey alphabetKey = (CharacterKey) sectionKey;
        char thisChar = this.character;
        int result = CoroutineUtils.compare(thisChar, alphabetKey.character);
        return result;
    }

    @Override
    public final CharSequence getText() {
        return this.text;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareCharacter((Section) obj);
    }
}
