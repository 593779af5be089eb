package unnamed;

public abstract interface ResultHandler {
    public abstract void handle(Record record, Property property) throws ProcessingException;

    public abstract boolean accepts(Record record, Property property);

    public abstract void handle(DateCallback date, String value) throws ParseException;
}
