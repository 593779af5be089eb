/*
 * Resolves a Connection to a Binding by looking up a Token in the table and handing both to the
 * factory; apply lets it act as a raw Function.
 */
package unnamed;

import java.util.function.Function;

class ChainedResolver implements Function
{
	private final BindingTable provider;
	private final BindingFactory factory;

	ChainedResolver(BindingTable provider, BindingFactory factory)
	{
		// In pass-through mode the arguments are kept as given, even when null
		boolean passThrough = FeatureFlags.isPassThrough();
		// Outside pass-through mode a null table or factory is replaced, so resolve always has one
		// to call.
		this.provider = passThrough || provider != null ? provider : new BindingTable();
		this.factory = passThrough || factory != null ? factory : Defaults.FACTORY;
	}

	public Binding resolve(Connection connection)
	{
		Token token = null;
		boolean checking = FeatureFlags.isChecking();
		if (connection.getPrimaryKey() != null)
		{
			token = this.provider.find(connection.getPrimaryKey());
		}

		// Fallbacks run only when checking is on; otherwise a missing primary key leaves the token
		// null for the factory.
		if (checking && token == null)
		{
			token = this.provider.find(connection.getSecondaryKey());
		}

		if (checking && token == null)
		{
			token = this.provider.findDefault();
		}

		if (checking && token == null)
		{
			token = Token.DEFAULT;
		}

		return factory.create(connection, token);
	}

	@Override
	public Object apply(Object o)
	{
		return resolve((Connection) o);
	}
}
