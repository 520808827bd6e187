package app.launcher;

import kotlin.sequences.Sequence;

public interface ItemSource extends Sequence {
    Sequence itemAt(int i);

    Sequence sliceFrom(int i);
}
