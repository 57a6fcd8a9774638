#!/bin/sh
# Starts the stand-in for the app's server (see java/nxserver/NxServer.java), default port 18089 = R.string.base_url.
# Usage: stubs/server/run.sh [--port 18089] [--data target/stub-server] [--app-version 1.1.0] [--firmware <customerId>=<version>]
cd "$(dirname "$0")/../.." || exit 1
GSON="$HOME/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar"
exec java -cp "$GSON" stubs/server/java/nxserver/NxServer.java "$@"
