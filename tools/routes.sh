#!/usr/bin/env bash
# Build step run by Maven (process-classes): ARouter's annotation processor over the compiled
# classes that carry @Route (Java and Kotlin alike), then its generated route table compiled.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
gen=$T/generated-routes
rm -rf "$gen" "$T/routes-shim" && mkdir -p "$gen" "$T/routes-shim"
# the processor looks up the support-library Fragment by name; androidx has none
mkdir -p "$T/routes-shim/android/support/v4/app"
echo 'package android.support.v4.app; public class Fragment {}' > "$T/routes-shim/android/support/v4/app/Fragment.java"
javac -nowarn -d "$T/routes-shim" "$T/routes-shim/android/support/v4/app/Fragment.java"
classes=()
while IFS= read -r f; do
  pkg=$(sed -n 's/^package[[:space:]]\+\([A-Za-z0-9_.]*\).*/\1/p' "$f" | head -1)
  name=$(basename "$f"); name=${name%.*}
  [ -f "$T/classes/${pkg//.//}/$name.class" ] && classes+=("$pkg.$name")
done < <(grep -rlE '^@Route\(' "$T/build-src" --include=*.java --include=*.kt || true)
[ ${#classes[@]} -eq 0 ] && exit 0
cp="$T/routes-shim:$T/classes:$(cat "$T/classpath.txt")"
pp=$(ls "$T"/processor/*.jar | tr '\n' ':')
if ! javac -proc:only -processorpath "$pp" -AAROUTER_MODULE_NAME=app -cp "$cp" -s "$gen" -d "$T/classes" "${classes[@]}" > "$T/routes.log" 2>&1; then
  grep -v '^Note:' "$T/routes.log" >&2; exit 1
fi
javac -nowarn -source 17 -target 17 -cp "$T/classes:$(cat "$T/classpath.txt")" -d "$T/classes" $(find "$gen" -name '*.java')
