package app.launcher;

public interface ItemSource extends Item {
    Item itemAt(int i);

    Item sliceFrom(int i);
}
