#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin): compiles the app's JNI library idme-native
# (src/main/jni, linked against OpenSSL's libcrypto) with gcc for this machine into
# target/native/libidme-native.so, where surefire's -Djava.library.path points.
set -euo pipefail
cd "$(dirname "$0")/.."
if [ -z "${JAVA_HOME:-}" ]; then
  JAVA_HOME="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
fi
mkdir -p target/native
gcc -shared -fPIC -O2 -Wall -Wextra -fvisibility=hidden \
  -I "$JAVA_HOME/include" -I "$JAVA_HOME/include/linux" \
  -o target/native/libidme-native.so src/main/jni/*.c -lcrypto
