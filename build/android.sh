#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aar/{main,test}, puts their classes on the class paths
# and runs Debian's aapt over the app's and the AARs' resources (R.java + resources.ap_).
# and takes the files listed in <left-out list> (paths under src/main/java) out of the compiled tree.
# A developer's own build may lay the files of a folder over that tree (property local.overlay).
# arouter-compiler is jetified (build/jetify.py) into the local repository as arouter-compiler-jetified.
# Usage: android.sh <basedir> <target dir> <framework-res.apk> <left-out list> <overlay folder> <local repo>
set -euo pipefail
base=$1; target=$2; framework=$3; leftout=$4; overlay=${5:-}; repo=${6:-$HOME/.m2/repository}
jetified="$repo/com/alibaba/arouter-compiler-jetified/1.5.2"
if [ ! -e "$jetified/arouter-compiler-jetified-1.5.2.jar" ]; then
    mkdir -p "$jetified"
    python3 "$base/build/jetify.py" "$target/processors/arouter-compiler-1.5.2.jar" "$jetified/arouter-compiler-jetified-1.5.2.jar"
    sed 's|<artifactId>arouter-compiler</artifactId>|<artifactId>arouter-compiler-jetified</artifactId>|' \
        "$repo/com/alibaba/arouter-compiler/1.5.2/arouter-compiler-1.5.2.pom" > "$jetified/arouter-compiler-jetified-1.5.2.pom"
fi
# Lines "test:<path>" name tests (under src/test/java) that stay out with the code they test.
rm -rf "$target/test-src" && cp -r "$base/src/test/java" "$target/test-src"
while read -r path; do
    case "$path" in
        ""|"#"*) ;;
        test:*) rm -rf "$target/test-src/${path#test:}" ;;
        +*) ;;
        *) rm -rf "$target/app-src/$path" ;;
    esac
done < "$leftout"
# Lines "+<path>" take back a file or folder that a folder line above left out.
{ grep '^+' "$leftout" || true; } | while read -r path; do
    path=${path#+}
    mkdir -p "$(dirname "$target/app-src/$path")"
    cp -r "$base/src/main/java/$path" "$target/app-src/$path"
done
if [ -n "$overlay" ] && [ -d "$overlay" ]; then cp -r "$overlay"/. "$target/app-src/"; fi
python3 "$base/build/mapper.py" "$target/app-src"
mkdir -p "$target/aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # <aar dir> <classes dir>
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir="$target/aars/$name"
        [ "$2" = "$target/test-classes" ] && [ -e "$target/aar/main/$name.aar" ] && continue
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
            done
        fi
        echo "$dir"
    done
}

main_aars=$(unpack "$target/aar/main" "$target/classes")
unpack "$target/aar/test" "$target/test-classes" > /dev/null

res_args=(-S "${RES_DIR:-$base/src/main/res}")
packages=()
for dir in $main_aars; do
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
# the app's own module packages that import their R from there
packages+=($(cat "$base/build/r-packages.txt"))
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "${MANIFEST:-$base/src/main/AndroidManifest.xml}" "${res_args[@]}" "${assets[@]}" \
    -I "$framework" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"
