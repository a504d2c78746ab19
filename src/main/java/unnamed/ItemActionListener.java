package unnamed;

public interface ItemActionListener {
    void onItemAction(int index, ConfigHolder configHolder, int value);
}
