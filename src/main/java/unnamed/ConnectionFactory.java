package unnamed;

public interface ConnectionFactory {
   Connection create(Endpoint endpoint, Request request, ExecutionContext context);
}
