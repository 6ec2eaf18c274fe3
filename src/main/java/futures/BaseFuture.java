package futures;

public class BaseFuture {
   // Stands for a null result, since null in value means not yet completed.
   public static final Object NULL_VALUE = new Object();
   public static final ValueHelper HELPER = new ValueHelper();
   public volatile Object value;
}
