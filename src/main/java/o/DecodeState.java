package o;

public class DecodeState {
    public char firstChar;
    public int firstIndex;

    public int secondIndex;
    public char secondChar;
    public int length;
    public int position;
    public int thirdIndex;
}
